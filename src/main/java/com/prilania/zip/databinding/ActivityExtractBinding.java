/*
 * Holds the Button btnSave, a RecyclerView and the TextView tvPath of one layout as public final
 * fields set once by the constructor. It also keeps a protected click listener that the subclass
 * stores and applies to its views.
 */
package com.prilania.zip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityExtractBinding extends ViewDataBinding {
    public final Button btnSave;
    public final RecyclerView recyclerView;
    public final TextView tvPath;
    protected View.OnClickListener mOnClickListener;

    protected ActivityExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSave,
            RecyclerView recyclerView,
            TextView tvPath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
        this.tvPath = tvPath;
    }

    public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
