/*
 * Wires the dialog_add_card views into DialogAddCardBinding. A static table maps ten view ids to
 * slots 1 to 10, mapBindings collects them into an eleven-slot array with the LinearLayout root at
 * slot 0, and the constructor casts each slot into the parent's parameters. The root stays
 * private. Afterwards the binding keeps only a dirty flag: construction sets it, executeBindings
 * clears it and hasPendingBindings reports it.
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
 * Binding for dialog_add_card; with no variables, executeBindings only clears the dirty flag.
 */
public class DialogAddCardBindingImpl extends DialogAddCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are present.
        sIncludes = null;
        // Each id gets a distinct slot, and every slot must stay below the array size of 11 passed
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_stock_num, 4);
        sViewsWithIds.put(R.id.tv_space, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.tv_space1_text, 7);
        sViewsWithIds.put(R.id.rc_space, 8);
        sViewsWithIds.put(R.id.add_sub, 9);
        sViewsWithIds.put(R.id.tv_add_car, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is ten ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order. add_sub (slot 9) is the first
        // argument, tv_add_car (slot 10) is the fifth, and tv_stock_num (slot 4) is the last.
        super(bindingComponent, root, 0
            , (com.renrafen.ysd.widget.AddSubUtils) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root LinearLayout has no public field, so it is held here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before the binding is stored on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the flag and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to bit 0, the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a concurrent executeBindings cannot be half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing here ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
