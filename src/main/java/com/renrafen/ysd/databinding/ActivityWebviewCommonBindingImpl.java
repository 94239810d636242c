/*
 * Implements the webview binding by mapping the root and three id-bearing views into a 4-entry
 * array and passing them to the parent constructor. Slot 0, the root, goes straight into the
 * public layoutRoot field, so there is no separate private root field. The constructor retags the
 * root and calls invalidateAll. executeBindings only clears the dirty flags, since nothing is
 * bound or observed.
 */
package com.renrafen.ysd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

public class ActivityWebviewCommonBindingImpl extends ActivityWebviewCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor's indexes, e.g. R.id.mWebView maps to 3, so bindings[3]
        // becomes mWebView.
        sViewsWithIds.put(R.id.progressBar1, 1);
        sViewsWithIds.put(R.id.layout_refresh, 2);
        sViewsWithIds.put(R.id.mWebView, 3);
    }
    /**
     * -1L makes hasPendingBindings true until executeBindings has run once; guarded by this.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebviewCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 4: slot 0 for the root plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        // layoutRoot is already bindings[0], so this clears the root's mapping tag before
        // setRootTag stores this binding on it for DataBindingUtil lookups.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial value with one dirty bit, then schedules executeBindings
                // outside the lock.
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
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False keeps field changes from requesting a rebind; zero fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
