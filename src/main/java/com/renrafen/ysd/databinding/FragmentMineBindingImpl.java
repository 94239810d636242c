/*
 * Fills FragmentMineBinding from fragment_mine. A static table gives fifty view ids slots 1 to 50,
 * and mapBindings collects those views into a 51-slot array with the ScrollView root at slot 0.
 * The constructor then casts fifty slots into the parent's constructor and keeps the root
 * privately. After that the binding only tracks a dirty flag: construction sets it,
 * executeBindings clears it and hasPendingBindings reports it, all under the instance lock.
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
 * Binding for fragment_mine; with no variables, executeBindings only clears the dirty flag.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table is filled once when the class loads. Each id needs a distinct slot below 51.
        // SparseIntArray.put replaces an existing key, so a repeated id would keep only its last
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 1);
        sViewsWithIds.put(R.id.iv_user_head, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_invite_code, 4);
        sViewsWithIds.put(R.id.card_wallet, 5);
        sViewsWithIds.put(R.id.tv_wallet_title, 6);
        sViewsWithIds.put(R.id.tv_go_wallet, 7);
        sViewsWithIds.put(R.id.v_wallet_line, 8);
        sViewsWithIds.put(R.id.tv_account, 9);
        sViewsWithIds.put(R.id.tv_account_text, 10);
        sViewsWithIds.put(R.id.tv_gb, 11);
        sViewsWithIds.put(R.id.tv_gb_text, 12);
        sViewsWithIds.put(R.id.tv_coin, 13);
        sViewsWithIds.put(R.id.tv_coin_text, 14);
        sViewsWithIds.put(R.id.tv_gb_center, 15);
        sViewsWithIds.put(R.id.tv_coin_recode, 16);
        sViewsWithIds.put(R.id.card_order, 17);
        sViewsWithIds.put(R.id.layout_order, 18);
        sViewsWithIds.put(R.id.tv_order_title, 19);
        sViewsWithIds.put(R.id.tv_all_order, 20);
        sViewsWithIds.put(R.id.v_order_line, 21);
        sViewsWithIds.put(R.id.tv_wait_pay, 22);
        sViewsWithIds.put(R.id.tv_wait_pay_num, 23);
        sViewsWithIds.put(R.id.tv_wait_send, 24);
        sViewsWithIds.put(R.id.tv_wait_send_num, 25);
        sViewsWithIds.put(R.id.tv_send, 26);
        sViewsWithIds.put(R.id.tv_send_num, 27);
        sViewsWithIds.put(R.id.tv_completed, 28);
        sViewsWithIds.put(R.id.tv_wait_comment, 29);
        sViewsWithIds.put(R.id.tv_wait_comment_num, 30);
        sViewsWithIds.put(R.id.tv_after_sale, 31);
        sViewsWithIds.put(R.id.tv_after_sale_num, 32);
        sViewsWithIds.put(R.id.layout_drive, 33);
        sViewsWithIds.put(R.id.tv_workbench, 34);
        sViewsWithIds.put(R.id.tv_workbench_num, 35);
        sViewsWithIds.put(R.id.tv_wait_retrieve, 36);
        sViewsWithIds.put(R.id.tv_wait_retrieve_num, 37);
        sViewsWithIds.put(R.id.tv_basket_retrieve, 38);
        sViewsWithIds.put(R.id.tv_basket_retrieve_num, 39);
        sViewsWithIds.put(R.id.card_more, 40);
        sViewsWithIds.put(R.id.layout_more, 41);
        sViewsWithIds.put(R.id.tv_my_frame, 42);
        sViewsWithIds.put(R.id.tv_points_mall, 43);
        sViewsWithIds.put(R.id.tv_address, 44);
        sViewsWithIds.put(R.id.tv_invite, 45);
        sViewsWithIds.put(R.id.tv_friends, 46);
        sViewsWithIds.put(R.id.card_setting, 47);
        sViewsWithIds.put(R.id.tv_service_center, 48);
        sViewsWithIds.put(R.id.tv_about_us, 49);
        // The highest slot is 50, which is why the array size below is 51.
        sViewsWithIds.put(R.id.tv_system_setting, 50);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the fifty listed ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifty casts follow the parent constructor's parameter order, not slot order. The
        // first argument is slot 40 (card_more), and tv_after_sale_num from slot 32 is the
        // fourteenth. Slots 23, 25, 27, 30, 32, 35, 37 and 39 are cast to AppCompatTextView, slot
        // 2 to RoundedImageView, and slots 1, 8 and 21 to plain View. A layout view of a different
        // class makes the matching cast throw at construction. A slot, the count and an argument
        // position must always agree.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            );
        // The ScrollView root has no public field, so it is held here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag so that only the binding stored by setRootTag stays on it.
        this.mboundView0.setTag(null);
        // Lets the root view be traced back to this binding.
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field started with all bits set; this narrows it to bit 0, the only bit used.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes made by invalidateAll and
        // executeBindings.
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
            // Every id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this always
        // declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 ends the pending state; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
