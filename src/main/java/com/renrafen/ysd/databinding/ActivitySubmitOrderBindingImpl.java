/*
 * Implements the submit-order binding by collecting the root and the twenty id-bearing views in
 * one pass and handing them to the parent constructor. sViewsWithIds gives each view id a slot in
 * a 21-entry array, and slot 0 holds the root. A dirty-flag word records whether a rebind is
 * pending. The constructor maps the views, retags the root and calls invalidateAll, which sets a
 * flag and schedules a rebind. executeBindings later only clears the flags, since this class binds
 * no variables and observes no fields.
 */
package com.renrafen.ysd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

public class ActivitySubmitOrderBindingImpl extends ActivitySubmitOrderBinding {

    /**
     * Null means no included layouts take part in view mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor, e.g.
        // R.id.et_remarks maps to 15, so bindings[15] becomes etRemarks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_address, 1);
        sViewsWithIds.put(R.id.tv_arrow, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.tv_address_user_name, 4);
        sViewsWithIds.put(R.id.tv_address_user_phone, 5);
        sViewsWithIds.put(R.id.layout_no_address, 6);
        sViewsWithIds.put(R.id.tv_arrow_no, 7);
        sViewsWithIds.put(R.id.layout_time, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.rc_goods_list, 10);
        sViewsWithIds.put(R.id.rg_pay_type, 11);
        sViewsWithIds.put(R.id.rb_zfb, 12);
        sViewsWithIds.put(R.id.rb_wx, 13);
        sViewsWithIds.put(R.id.rb_gb, 14);
        sViewsWithIds.put(R.id.et_remarks, 15);
        sViewsWithIds.put(R.id.layout_bottom, 16);
        sViewsWithIds.put(R.id.tv_commit, 17);
        sViewsWithIds.put(R.id.tv_all_price_unit, 18);
        sViewsWithIds.put(R.id.tv_all_price, 19);
        sViewsWithIds.put(R.id.tv_all_price_text, 20);
    }
    /**
     * Starting at -1L sets all bits, so hasPendingBindings reports true even before the first
     * invalidateAll; reads and writes are guarded by this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivitySubmitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 21 covers slot 0 for the root plus slots 1 to 20 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; each cast fails with
        // ClassCastException if the layout's view at that slot has a different type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping read from the root, after which setRootTag stores this
        // binding on the root view so DataBindingUtil lookups on it return this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial -1 with a single dirty bit, and requestRebind runs
                // outside the lock to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, which holds from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written, so hasPendingBindings returns false
            // afterward.
            mDirtyFlags = 0;
        }
    }
}
