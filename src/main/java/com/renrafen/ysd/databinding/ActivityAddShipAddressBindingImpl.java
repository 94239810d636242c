/*
 * Maps the seven id-bearing views of activity_add_ship_address into typed fields and keeps a
 * single dirty flag. The constructor runs mapBindings once over the inflated tree into an
 * eight-slot array, passes the views to the parent, tags the root with this binding and calls
 * invalidateAll. hasPendingBindings is true from then until executeBindings runs.
 */
package com.renrafen.ysd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

/**
 * Binding for activity_add_ship_address; with no variables, executeBindings only clears the dirty flag.
 */
public class ActivityAddShipAddressBindingImpl extends ActivityAddShipAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.ll_province, 3);
        sViewsWithIds.put(R.id.tv_province, 4);
        sViewsWithIds.put(R.id.et_detail, 5);
        sViewsWithIds.put(R.id.sb, 6);
        sViewsWithIds.put(R.id.btn_add, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddShipAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root plus one for each of the seven ids numbered 1 to 7
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddShipAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's order, not slot order: btnAdd comes from slot 7, etDetail
        // from slot 5 and etName from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits once super() returned; invalidateAll
        // narrows that to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings zeroes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
