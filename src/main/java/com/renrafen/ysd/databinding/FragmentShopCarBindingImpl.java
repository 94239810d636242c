/*
 * Finds and caches fragment_shop_car's views in one pass: the static table gives each id a slot
 * from 1 to 8, mapBindings walks the root into a nine-slot array with the root in slot 0, and the
 * private constructor casts each slot to its field. The dirty flag starts with every bit set and
 * invalidateAll queues a rebind, so hasPendingBindings is true until executeBindings clears it.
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
 * Binding for fragment_shop_car; with no variables, executeBindings only clears the dirty flag.
 */
public class FragmentShopCarBindingImpl extends FragmentShopCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the constructor; for example
        // layout_empty is slot 4, passed first as layoutEmpty.
        sViewsWithIds.put(R.id.shop_toolbar, 1);
        sViewsWithIds.put(R.id.layout_refresh, 2);
        sViewsWithIds.put(R.id.rc_shop_car, 3);
        sViewsWithIds.put(R.id.layout_empty, 4);
        sViewsWithIds.put(R.id.tv_go, 5);
        sViewsWithIds.put(R.id.tv_all_select, 6);
        sViewsWithIds.put(R.id.tv_all_price, 7);
        sViewsWithIds.put(R.id.tv_commit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShopCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the array size: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShopCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.renrafen.ysd.app.widget.CustomToolBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0, the root LinearLayout, is not in the id table and gets no public field; it is
        // kept privately and its tag cleared before setRootTag tags the root for this binding.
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
        // requestRebind schedules executeBindings rather than running it at once; here that call
        // only resets the flags.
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
