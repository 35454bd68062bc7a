/*
 * Holds the views of a layout with a SwipeRefreshLayout, the RecyclerView ryMedia, the ImageView
 * selectAll and three TextViews as public final fields assigned once by the constructor. It also
 * keeps a protected click listener whose handling is left to the subclass.
 */
package com.prilania.zip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMediaBinding extends ViewDataBinding {
    public final RecyclerView ryMedia;
    public final ImageView selectAll;
    public final SwipeRefreshLayout swipeFresh;
    public final TextView tvAll;
    public final TextView tvError;
    public final TextView tvOk;
    /**
     * Stays null until setOnClickListener stores a value; the subclass reads it when pushing the
     * listener to views.
     */
    protected View.OnClickListener mOnClickListener;

    protected ActivityMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView ryMedia,
            ImageView selectAll,
            SwipeRefreshLayout swipeFresh,
            TextView tvAll,
            TextView tvError,
            TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ryMedia = ryMedia;
        this.selectAll = selectAll;
        this.swipeFresh = swipeFresh;
        this.tvAll = tvAll;
        this.tvError = tvError;
        this.tvOk = tvOk;
    }

    public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
