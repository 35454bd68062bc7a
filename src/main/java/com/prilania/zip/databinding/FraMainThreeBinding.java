/*
 * Base type for a layout with no child view fields and no variables; the constructor only forwards
 * to ViewDataBinding.
 */
package com.prilania.zip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FraMainThreeBinding extends ViewDataBinding {

    protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
