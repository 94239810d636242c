/*
 * Wires the activity_login views into the fields of ActivityLoginBinding and tracks whether a
 * rebind is pending. Construction maps the tree into an eight-slot array and passes slots 1 to 7
 * to the base class in its parameter order. It keeps slot 0 as the root LinearLayout and ends with
 * invalidateAll, which sets mDirtyFlags to 1 and schedules a rebind. executeBindings later resets
 * the flag. No variables or observed fields exist, so nothing else is written to the views.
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
 * Binding for activity_login; with no variables, executeBindings only clears the dirty flag.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_validate_code, 2);
        sViewsWithIds.put(R.id.tv_get_validate_code, 3);
        sViewsWithIds.put(R.id.et_invite, 4);
        sViewsWithIds.put(R.id.bt_finish_code, 5);
        sViewsWithIds.put(R.id.cb_privacy_hint, 6);
        // Slot numbers follow the order the ids are listed here. Slot 0 is the root, which is why
        // mapBindings below is sized 8.
        sViewsWithIds.put(R.id.iv_login_vx, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by field, not by position: btFinishCode is slot 5 and etAccount
        // is slot 1, matching the table. Swapping two EditText slots would still compile and run
        // but would give a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Accepts any id and value without storing them and reports true.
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
