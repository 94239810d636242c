/*
 * Concrete binding for fragment_home: the constructor runs mapBindings once over the inflated
 * tree, casts the resulting slots into FragmentHomeBinding's fields, tags the root with this
 * binding, then marks it dirty and schedules a rebind. The dirty mask is the only mutable state,
 * written under the instance lock by invalidateAll and executeBindings and read by
 * hasPendingBindings. Since setVariable stores nothing and executeBindings writes to no view, each
 * rebind only clears the mask.
 */
package com.renrafen.ysd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so the 23 ids take slots 1 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.banner_home, 4);
        sViewsWithIds.put(R.id.space1, 5);
        sViewsWithIds.put(R.id.top_view_pager, 6);
        sViewsWithIds.put(R.id.top_magic, 7);
        sViewsWithIds.put(R.id.card_limit_sale, 8);
        sViewsWithIds.put(R.id.layout_limit_sale, 9);
        sViewsWithIds.put(R.id.tv_limit_sale, 10);
        sViewsWithIds.put(R.id.tv_limit_more, 11);
        sViewsWithIds.put(R.id.rc_limit_sale, 12);
        sViewsWithIds.put(R.id.card_new_goods, 13);
        sViewsWithIds.put(R.id.layout_new_goods, 14);
        sViewsWithIds.put(R.id.tv_new_goods, 15);
        sViewsWithIds.put(R.id.tv_new_more, 16);
        sViewsWithIds.put(R.id.rc_new_goods, 17);
        sViewsWithIds.put(R.id.tv_hot_goods, 18);
        sViewsWithIds.put(R.id.rc_hot_goods, 19);
        sViewsWithIds.put(R.id.hot_group, 20);
        sViewsWithIds.put(R.id.layout_top, 21);
        sViewsWithIds.put(R.id.iv_ysd, 22);
        sViewsWithIds.put(R.id.tv_search, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: root slot 0 plus the 23 mapped ids. mapBindings walks root's
        // tree once and places each view whose id appears in sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: bannerHome reads bindings[4] because banner_home
        // maps to 4. A wrong index throws ClassCastException when the types differ and wires the
        // wrong view when they match. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.zhouwei.mzbanner.MZBannerView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the layout root; this cast fails unless fragment_home's root element is a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several calls before the next
        // frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a check from another thread sees the
            // latest mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId and value, null included.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; after it hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
