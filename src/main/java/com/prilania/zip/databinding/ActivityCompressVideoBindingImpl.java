/*
 * Wires the click-listener variable onto button and onto the path LinearLayout; the other
 * twenty-one mapped views are only located and stored. Construction runs mapBindings over the
 * root, casts each slot to its field type, then calls invalidateAll so that the first
 * executeBindings pushes the listener. Later setOnClickListener calls set bit 0x1 in mDirtyFlags.
 * executeBindings clears the flags under the object lock before applying the listener.
 */
package com.prilania.zip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.prilania.zip.BR;
import com.prilania.zip.R;

public class ActivityCompressVideoBindingImpl extends ActivityCompressVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, 1 through 23, with 0 left for the root. The constructor
        // indexes bindings by these numbers, so changing one entry means changing the matching
        // cast.
        sViewsWithIds.put(R.id.jz_video, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_ratio, 3);
        sViewsWithIds.put(R.id.group01, 4);
        sViewsWithIds.put(R.id.radio01, 5);
        sViewsWithIds.put(R.id.radio02, 6);
        sViewsWithIds.put(R.id.radio03, 7);
        sViewsWithIds.put(R.id.radio04, 8);
        sViewsWithIds.put(R.id.cl_more, 9);
        sViewsWithIds.put(R.id.group02, 10);
        sViewsWithIds.put(R.id.radio05, 11);
        sViewsWithIds.put(R.id.radio06, 12);
        sViewsWithIds.put(R.id.radio07, 13);
        sViewsWithIds.put(R.id.radio08, 14);
        sViewsWithIds.put(R.id.group03, 15);
        sViewsWithIds.put(R.id.radio09, 16);
        sViewsWithIds.put(R.id.radio10, 17);
        sViewsWithIds.put(R.id.radio11, 18);
        sViewsWithIds.put(R.id.radio12, 19);
        sViewsWithIds.put(R.id.et_video_name, 20);
        sViewsWithIds.put(R.id.path, 21);
        sViewsWithIds.put(R.id.tv_path, 22);
        sViewsWithIds.put(R.id.button, 23);
    }
    private final LinearLayout mboundView0;

    public ActivityCompressVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the 23 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityCompressVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.tv_size maps to 2 and R.id.tv_ratio to 3. So bindings[3] is passed as
        // tvRatio and bindings[2] as tvSize, the last two arguments, in reverse slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (LinearLayout) bindings[9]
            , (EditText) bindings[20]
            , (RadioGroup) bindings[4]
            , (RadioGroup) bindings[10]
            , (RadioGroup) bindings[15]
            , (JzvdStd) bindings[1]
            , (LinearLayout) bindings[21]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. It replaces rather than adds to any pending bits, which
            // loses nothing because the 0x3 mask in executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the OnClickListener id is accepted and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.OnClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // path receives the same listener object as button, so a single handler serves both views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(mOnClickListener);
            this.path.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * All bits start set; invalidateAll at the end of construction replaces this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
