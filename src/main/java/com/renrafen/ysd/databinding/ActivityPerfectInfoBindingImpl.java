/*
 * Maps the activity_perfect_info tree into ActivityPerfectInfoBinding and tracks a single
 * pending-rebind bit. The constructor resolves seven slots, the root plus six ids, and passes them
 * to the base class in its parameter order. It then clears the root's plain tag, stores itself on
 * the root and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings all read
 * or write mDirtyFlags inside synchronized(this).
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
 * Binding for activity_perfect_info; with no variables, executeBindings only clears the dirty flag.
 */
public class ActivityPerfectInfoBindingImpl extends ActivityPerfectInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 1);
        sViewsWithIds.put(R.id.v_head_click, 2);
        sViewsWithIds.put(R.id.et_user_name, 3);
        sViewsWithIds.put(R.id.rg_gender, 4);
        sViewsWithIds.put(R.id.rb_men, 5);
        // The six ids take slots 1 to 6 and the root takes slot 0, which gives the array size 7
        // used in mapBindings.
        sViewsWithIds.put(R.id.btn_save, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPerfectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // v_head_click at slot 2 is cast only to View, so any view type in the layout at that id
        // satisfies the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables that would need further bits.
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
        // The reset happens under the lock, so an invalidateAll that sets the flag to 1 lands
        // either before or after it, never halfway through.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
