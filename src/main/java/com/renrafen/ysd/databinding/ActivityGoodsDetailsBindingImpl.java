/*
 * Locates every view of activity_goods_details once, at construction, and hands them to
 * ActivityGoodsDetailsBinding. The public constructor runs mapBindings over the root with 42
 * slots, using sViewsWithIds to put each id-bearing view at a fixed index. The private constructor
 * then casts each slot to its field type. Slots 0 and 1, the root LinearLayout and a
 * ConstraintLayout, are not listed in sViewsWithIds and are kept privately here. One long under
 * this object's lock tracks pending work: invalidateAll sets bit 0, executeBindings clears it and
 * hasPendingBindings tests it. With no variables, executeBindings writes nothing to the views.
 */
package com.renrafen.ysd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

public class ActivityGoodsDetailsBindingImpl extends ActivityGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so layout_comment is found by id like any other view and wrapped in
        // its own binding later, in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view lands in, and the private constructor reads the same
        // index; e.g. tv_price at 7 becomes the tvPrice argument through bindings[7]. Indices 2 to
        // 41 cover 40 views.
        sViewsWithIds.put(R.id.layout_comment, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.banner_top, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_price_text, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
        sViewsWithIds.put(R.id.tv_sale_count, 9);
        sViewsWithIds.put(R.id.tv_goods_name, 10);
        sViewsWithIds.put(R.id.tv_goods_exp, 11);
        sViewsWithIds.put(R.id.rc_frame, 12);
        sViewsWithIds.put(R.id.line_comment, 13);
        sViewsWithIds.put(R.id.section_comment, 14);
        sViewsWithIds.put(R.id.tv_comment_text, 15);
        sViewsWithIds.put(R.id.tv_more_comment, 16);
        sViewsWithIds.put(R.id.tv_none_comment, 17);
        sViewsWithIds.put(R.id.line_goods_info, 18);
        sViewsWithIds.put(R.id.section_goods_info, 19);
        sViewsWithIds.put(R.id.tv_goods_info_text, 20);
        sViewsWithIds.put(R.id.rc_goods_info, 21);
        sViewsWithIds.put(R.id.tv_none_goods_info, 22);
        sViewsWithIds.put(R.id.line_price_trend, 23);
        sViewsWithIds.put(R.id.section_price_trend, 24);
        sViewsWithIds.put(R.id.tv_price_trend_text, 25);
        sViewsWithIds.put(R.id.tv_trend_title, 26);
        sViewsWithIds.put(R.id.tv_average_price, 27);
        sViewsWithIds.put(R.id.chart_price, 28);
        sViewsWithIds.put(R.id.tv_none_trend, 29);
        sViewsWithIds.put(R.id.line_return, 30);
        sViewsWithIds.put(R.id.section_return, 31);
        sViewsWithIds.put(R.id.tv_return_text, 32);
        sViewsWithIds.put(R.id.tv_return, 33);
        sViewsWithIds.put(R.id.line_goods_details, 34);
        sViewsWithIds.put(R.id.section_goods_details, 35);
        sViewsWithIds.put(R.id.tv_goods_details, 36);
        sViewsWithIds.put(R.id.layout_details, 37);
        sViewsWithIds.put(R.id.rc_goods_details, 38);
        sViewsWithIds.put(R.id.tv_shop_car, 39);
        sViewsWithIds.put(R.id.tv_shop_car_num, 40);
        sViewsWithIds.put(R.id.tv_add_car, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is kept only so its tag can be cleared; it has no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is one more than the highest index, 41. A new view needs a new index here, a higher
        // count and a constructor argument in its field's alphabetical place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical field order, so slot numbers jump; e.g.
        // bannerTop reads slot 4 and chartPrice slot 28. Slot 2 is not cast: its view is wrapped
        // by ItemGoodsCommentBinding.bind, and null is passed when mapBindings found no view
        // there.
        super(bindingComponent, root, 0
            , (com.zhouwei.mzbanner.MZBannerView) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , bindings[2] != null ? ItemGoodsCommentBinding.bind((View) bindings[2]) : null
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like slot 0, this view has its tag emptied before setRootTag registers this binding on
        // root.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, or any earlier value, with just bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is due; e.g. straight after construction the flag is 1, so
            // this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist; any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
