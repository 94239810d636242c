/*
 * Common base for the order tabs, with a factory that stores the OrderType under the "orderType"
 * key, which OrderFragment reads back in initView.
 */
package com.renrafen.ysd.ui.order.fragment

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseViewModel
import com.renrafen.ysd.app.base.BaseFragment
import com.renrafen.ysd.ui.order.OrderType

abstract class BaseOrderFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
    companion object {
        fun newInstance(orderType: OrderType): BaseOrderFragment<*, *> {
            val bundle = Bundle()
            bundle.putSerializable("orderType", orderType)
            // AFTER_SALE gets an AfterSaleFragment, and every other type gets an OrderFragment
            // carrying the same argument bundle.
            if (orderType == OrderType.AFTER_SALE) {
                val fragment = AfterSaleFragment()
                fragment.arguments = bundle
                return fragment
            } else {
                val fragment = OrderFragment()
                fragment.arguments = bundle
                return fragment
            }
        }
    }
}
