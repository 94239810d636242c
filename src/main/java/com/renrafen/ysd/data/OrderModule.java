/*
 * Pairs an order type with its order-list fragment and tab title, creating the fragment from the
 * type the first time it is asked for.
 */
package com.renrafen.ysd.data;

import com.renrafen.ysd.ui.order.OrderType;
import com.renrafen.ysd.ui.order.fragment.BaseOrderFragment;

public class OrderModule implements FragmentData<BaseOrderFragment<?,?>> {
    private OrderType mOrderType;
    //相同的fragment 不变化是防止重建
    private BaseOrderFragment<?,?> mOrderFragment;

    public OrderModule(OrderType orderType) {
        mOrderType = orderType;
    }

    @Override
    public BaseOrderFragment<?,?> getFragment() {
        // The instance is created once and then reused; setOrderType later changes the title but
        // never replaces an existing fragment.
        if (mOrderFragment == null) {
            mOrderFragment = BaseOrderFragment.Companion.newInstance(mOrderType);
        }
        return mOrderFragment;
    }

    @Override
    public CharSequence getFragmentTitle() {
        return mOrderType.getTitle();
    }


    public OrderType getOrderType() {
        return mOrderType;
    }

    public void setOrderType(OrderType orderType) {
        mOrderType = orderType;
    }
}
