/*
 * Exposes the add ImageView, the ViewPager2 mainPage and the two RadioButtons rbOne and rbTwo of
 * one layout as public final fields, set once by the constructor in the order given. No variable
 * setter is declared.
 */
package com.prilania.zip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ImageView add;
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView add,
            ViewPager2 mainPage,
            RadioButton rbOne,
            RadioButton rbTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.mainPage = mainPage;
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
    }
}
