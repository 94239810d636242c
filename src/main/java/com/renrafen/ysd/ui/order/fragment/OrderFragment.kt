/*
 * Shows one tab of the order list, picked by the serialized OrderType, with pull-to-refresh and
 * load-more paging. onRefresh resets page and requests page 1, and load-more requests page+1.
 * Replies arrive through orderLiveData, which refills the shared orderData list and advances page.
 * Row taps open a web page or the evaluate or after-sale screens, and an EvaluateSuccess event
 * from EventBus reloads some tabs.
 */
package com.renrafen.ysd.ui.order.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseEmptyView
import com.renrafen.ysd.data.event.EvaluateSuccess
import com.renrafen.ysd.data.response.OrderBean
import com.renrafen.ysd.databinding.FragmentOrderBinding
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.ui.order.activity.ApplyAfterSaleActivity
import com.renrafen.ysd.ui.order.activity.EvaluateActivity
import com.renrafen.ysd.ui.order.adapter.OrderAdapter
import com.renrafen.ysd.ui.order.viewmodel.OrderViewModel
import com.renrafen.ysd.util.UserCache

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseOrderFragment<OrderViewModel, FragmentOrderBinding>(), SwipeRefreshLayout.OnRefreshListener {
    var orderType: OrderType? = null
    /**
     * Highest page index received so far, so replies for page 1 and then page 2 move it from 1 to
     * 2.
     */
    var page = 1


    companion object {
        /**
         * Builds the same bundle as BaseOrderFragment.newInstance but always returns an
         * OrderFragment, even for AFTER_SALE.
         */
        fun newInstance(orderType: OrderType): OrderFragment{
            val bundle = Bundle()
            bundle.putSerializable("orderType", orderType)
            val fragment = OrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val orderData: MutableList<OrderBean> = ArrayList()
    private val orderAdapter by lazy {
        OrderAdapter(orderData)
    }
    private val emptyView by lazy { BaseEmptyView(requireActivity(), "暂无数据") }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that initView can restore the tab when there are no arguments.
        outState.putSerializable("orderType", orderType)
    }


    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Arguments win over saved state. If neither exists, orderType stays null and requestData
        // sends nothing.
        var arguments = arguments
        if (arguments != null) {
            orderType = arguments.getSerializable("orderType") as OrderType
        } else {
            if (savedInstanceState != null) {
                orderType = savedInstanceState.getSerializable("orderType") as OrderType
            }
        }
        mDataBind.layoutRefresh.setOnRefreshListener(this)
        mDataBind.rcView.layoutManager = LinearLayoutManager(activity)
        orderAdapter.setEmptyView(emptyView)
        // Tapping anywhere in a row opens the same web page as the pay button, chosen by
        // getOrderUrl.
        orderAdapter.setOnItemClickListener { adapter, view, position -> JsCommonActivity.startActivity(requireActivity(), getOrderUrl(orderData[position]), "订单详情") }
        // The row's buttons do what their text names.
        orderAdapter.addChildClickViewIds(R.id.tv_operate1, R.id.tv_operate2)
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val order = orderData[position]
            when ((view as TextView).text) {
                "立即支付" -> JsCommonActivity.startActivity(requireActivity(), getOrderUrl(order), "订单详情")
                "立即评价" -> EvaluateActivity.startActivity(requireActivity(), order.id.toString())
                "申请售后" -> ApplyAfterSaleActivity.startActivity(requireActivity(), order.id.toString())
            }
        }
        mDataBind.rcView.adapter = orderAdapter
        onRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads from page 1 each time the tab becomes visible, on top of the load done at setup.
        onRefresh()
    }

    override fun initObserver() {
        super.initObserver()
        // A null emission counts as a failed request, so the spinner stops and load-more shows its
        // failure state.
        mViewModel.orderLiveData.observe(this) { bean ->
            bean?.let {
                mDataBind.layoutRefresh.isRefreshing = false
                // An empty page 1 clears the list so the empty view shows, while an empty later
                // page just ends load-more.
                if (bean.list.isNullOrEmpty()) {
                    if (bean.pageIndex == 1) {
                        orderData.clear()
                        orderAdapter.notifyDataSetChanged()
                    }
                    orderAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    if (bean.pageIndex == 1) {
                        orderData.clear()
                        orderAdapter.notifyDataSetChanged()
                    }
                    // page only moves forward, so a reply for an earlier page does not pull the
                    // next load-more request back.
                    if (bean.pageIndex > page) {
                        page = bean.pageIndex
                    }
                    orderAdapter.addData(bean.list!!)
                    orderAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: kotlin.run {
                mDataBind.layoutRefresh.isRefreshing = false
                orderAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun getOrderUrl(order: OrderBean): String {
        // State "1" gets the pay page and any other state gets the details page. Both carry the
        // cached user token and the order id as query values.
        return if (order.state == "1") "https://h5.shop.example/order/pay?token=" + UserCache.getUserToken() + "&id=" + order.id else "https://h5.shop.example/order/details?token=" + UserCache.getUserToken() + "&id=" + order.id
    }

    private fun requestData(pageIndex: Int) {
        orderType?.let {
            // Uses a fixed page size of 20, and nothing is requested while orderType is null.
            mViewModel.requestOrderList(it.type, pageIndex, 20)
        }
    }

    override fun onRefresh() {
        // The lambda reads page when load-more fires, so once page 2 has arrived the next request
        // is for page 3.
        orderAdapter.loadMoreModule.setOnLoadMoreListener { requestData(page+1) }
        page = 1
        requestData(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EvaluateSuccess) {
        // Only the all, finished and waiting-for-comment tabs reload after an evaluation.
        if (orderType == OrderType.ALL || orderType == OrderType.FINISH || orderType == OrderType.WAIT_COMMENT) {
            onRefresh()
        }
    }
}
