/*
 * Shows the user's orders as a swipeable tab strip, one page per order status, and switches to the
 * page for a requested status. The status comes from the "orderType" fragment argument when the
 * view is built, or later from OrderType events posted on the default EventBus. EventBus
 * registration spans from initView to onDestroyView. Pages are built from a fixed module list
 * whose order fixes the page index used for each status.
 */
package com.renrafen.ysd.ui.main.fragment

import android.os.Bundle

import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewFragment
import com.renrafen.ysd.app.base.BaseTabFragmentAdapter
import com.renrafen.ysd.data.OrderModule
import com.renrafen.ysd.databinding.FragmentHomeOrderBinding
import com.renrafen.ysd.ui.main.viewmodel.MineViewModel
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.ui.order.fragment.BaseOrderFragment
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeOrderFragment: BaseNewFragment<MineViewModel, FragmentHomeOrderBinding>() {

    /**
     * Starts at ALL and is overwritten by the argument in initView, by setOrderType, or by an
     * event.
     */
    private var currOrderType: OrderType = OrderType.ALL

    /**
     * The order here must match the page indices in both when blocks; for example, WAIT_SEND is
     * the third entry, so it maps to index 2.
     */
    private val orderModuleList: ArrayList<OrderModule> by lazy {
        ArrayList<OrderModule>().apply {
            add(OrderModule(OrderType.ALL))
            add(OrderModule(OrderType.WAIT_PAY))
            add(OrderModule(OrderType.WAIT_SEND))
            add(OrderModule(OrderType.DELIVERED))
            add(OrderModule(OrderType.FINISH))
            add(OrderModule(OrderType.WAIT_COMMENT))
        }
    }

    /**
     * Uses childFragmentManager so the order pages are nested inside this fragment's lifecycle.
     */
    private val moduleAdapter: BaseTabFragmentAdapter<BaseOrderFragment<*, *>> by lazy {
        BaseTabFragmentAdapter(childFragmentManager, orderModuleList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Lets posted OrderType events reach onEventMainThread.
        EventBus.getDefault().register(this)

        // The type check runs before the cast, so a missing or non-OrderType argument leaves the
        // default ALL.
        if (arguments?.getSerializable("orderType") is OrderType) {
            currOrderType = arguments?.getSerializable("orderType") as OrderType
        }


        mViewBind.orderToolbar.setCenterTitle("订单")
        mViewBind.orderToolbar.baseToolBar.navigationIcon = null
        mViewBind.orderTab.setTabIndicatorFullWidth(false)

        mViewBind.viewPage.adapter = moduleAdapter
        // Comes after the adapter is assigned so the tabs are created from its pages.
        mViewBind.orderTab.setupWithViewPager(mViewBind.viewPage,true)


        // Runs after the adapter is attached, so setting currentItem selects an existing page.
        when(currOrderType){
            OrderType.ALL->mViewBind.viewPage.currentItem = 0
            OrderType.WAIT_PAY->mViewBind.viewPage.currentItem = 1
            OrderType.WAIT_SEND->mViewBind.viewPage.currentItem = 2
            OrderType.DELIVERED->mViewBind.viewPage.currentItem = 3
            OrderType.FINISH->mViewBind.viewPage.currentItem = 4
            OrderType.WAIT_COMMENT->mViewBind.viewPage.currentItem = 5
            OrderType.AFTER_SALE->mViewBind.viewPage.currentItem = 6
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Stores the type before the guard, so the value is kept even when the view cannot be updated
     * yet.
     */
    fun setOrderType(orderType: OrderType){
        currOrderType = orderType
        // Skips view access when the fragment is detached or its activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            when(currOrderType){
                OrderType.ALL->mViewBind.viewPage.currentItem = 0
                OrderType.WAIT_PAY->mViewBind.viewPage.currentItem = 1
                OrderType.WAIT_SEND->mViewBind.viewPage.currentItem = 2
                OrderType.DELIVERED->mViewBind.viewPage.currentItem = 3
                OrderType.FINISH->mViewBind.viewPage.currentItem = 4
                OrderType.WAIT_COMMENT->mViewBind.viewPage.currentItem = 5
                OrderType.AFTER_SALE->mViewBind.viewPage.currentItem = 6
                else -> {}
            }
        }
    }

    /**
     * Delivery on the main thread keeps the ViewPager change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrderType) {
        setOrderType(event)
    }

    override fun onVisible() {
        super.onVisible()
        // Reapplies a white status bar with dark icons each time this fragment becomes visible.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }
}
