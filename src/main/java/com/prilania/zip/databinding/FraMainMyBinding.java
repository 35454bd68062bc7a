/*
 * Base type for a layout that exposes no child views and declares no variables; only the root is
 * held.
 */
package com.prilania.zip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {

    protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
