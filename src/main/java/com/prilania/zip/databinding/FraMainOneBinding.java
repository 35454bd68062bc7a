/*
 * Holds a FrameLayout container, the ImageView ivSetting, a SegmentTabLayout and a ViewPager2 of
 * one layout as public final fields set once by the constructor. It also keeps a protected click
 * listener that the subclass stores and applies through setOnClickListener.
 */
package com.prilania.zip.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class FraMainOneBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView ivSetting;
    public final SegmentTabLayout tabLayout;
    public final ViewPager2 viewpager;
    protected View.OnClickListener mOnClickListener;

    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container,
            ImageView ivSetting,
            SegmentTabLayout tabLayout,
            ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivSetting = ivSetting;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    /**
     * The subclass stores the listener here and requests a rebind.
     */
    public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
