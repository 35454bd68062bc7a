/*
 * Holds direct references to the views of a layout with a JzvdStd player, three RadioGroups,
 * twelve RadioButtons, an EditText, two LinearLayouts and three TextViews, plus a protected click
 * listener. The views are handed in once through the constructor and kept as public final fields,
 * so callers can read them directly. The concrete subclass decides which views receive the
 * listener and when.
 */
package com.prilania.zip.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public abstract class ActivityCompressVideoBinding extends ViewDataBinding {
    public final TextView button;
    public final LinearLayout clMore;
    public final EditText etVideoName;
    public final RadioGroup group01;
    public final RadioGroup group02;
    public final RadioGroup group03;
    public final JzvdStd jzVideo;
    public final LinearLayout path;
    public final RadioButton radio01;
    public final RadioButton radio02;
    public final RadioButton radio03;
    public final RadioButton radio04;
    public final RadioButton radio05;
    public final RadioButton radio06;
    public final RadioButton radio07;
    public final RadioButton radio08;
    public final RadioButton radio09;
    public final RadioButton radio10;
    public final RadioButton radio11;
    public final RadioButton radio12;
    public final TextView tvPath;
    public final TextView tvRatio;
    public final TextView tvSize;
    /**
     * Holds the last value passed to setOnClickListener; nothing in this class assigns it, so it
     * stays null until one is set.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * Each view argument is stored as given, with no null check. The argument order, not the
     * layout order, decides which view lands in which field, so the subclass must keep its casts
     * in step with this list.
     */
    protected ActivityCompressVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView button,
            LinearLayout clMore,
            EditText etVideoName,
            RadioGroup group01,
            RadioGroup group02,
            RadioGroup group03,
            JzvdStd jzVideo,
            LinearLayout path,
            RadioButton radio01,
            RadioButton radio02,
            RadioButton radio03,
            RadioButton radio04,
            RadioButton radio05,
            RadioButton radio06,
            RadioButton radio07,
            RadioButton radio08,
            RadioButton radio09,
            RadioButton radio10,
            RadioButton radio11,
            RadioButton radio12,
            TextView tvPath,
            TextView tvRatio,
            TextView tvSize) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.clMore = clMore;
        this.etVideoName = etVideoName;
        this.group01 = group01;
        this.group02 = group02;
        this.group03 = group03;
        this.jzVideo = jzVideo;
        this.path = path;
        this.radio01 = radio01;
        this.radio02 = radio02;
        this.radio03 = radio03;
        this.radio04 = radio04;
        this.radio05 = radio05;
        this.radio06 = radio06;
        this.radio07 = radio07;
        this.radio08 = radio08;
        this.radio09 = radio09;
        this.radio10 = radio10;
        this.radio11 = radio11;
        this.radio12 = radio12;
        this.tvPath = tvPath;
        this.tvRatio = tvRatio;
        this.tvSize = tvSize;
    }

    /**
     * The subclass stores the listener and schedules a rebind rather than touching the views
     * directly.
     */
    public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
