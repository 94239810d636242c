/*
 * First step of an after-sale request: it loads the order's goods, lets the user tick the ones to
 * return, and passes the ticked beans with the order id to AfterSaleCommitActivity. Loading starts
 * in onRequestData. The result arrives through applyOrderLiveData, which either fills the adapter
 * or shows an error. The screen stays registered on EventBus from initView to onDestroy, so a
 * successful submission on the next screen also closes this one.
 */
package com.renrafen.ysd.ui.order.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.toast
import com.renrafen.ysd.app.base.BaseEmptyView
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.event.ApplyAfterSuccess
import com.renrafen.ysd.databinding.ActivityApplyAfterSaleBinding
import com.renrafen.ysd.ui.main.viewmodel.AfterSaleViewModel
import com.renrafen.ysd.ui.order.adapter.ApplyAfterSaleAdapter
import com.renrafen.ysd.data.response.ApplyAfterSaleBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor

class ApplyAfterSaleActivity : BaseNewActivity<AfterSaleViewModel, ActivityApplyAfterSaleBinding>(){

    private val orderId by lazy { intent.getStringExtra("orderId") }
    private val afterSaleAdapter by lazy { ApplyAfterSaleAdapter() }
    private val emptyView by lazy { BaseEmptyView(this,"该订单无可售后的商品") }

    companion object{
        fun startActivity(context: Context,orderId:String){
            context.startActivity(context.intentFor<ApplyAfterSaleActivity>().putExtra("orderId", orderId))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mToolbar.initBack("申请售后", true) { onBackPressed() }
        afterSaleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = afterSaleAdapter.data[position]
            // Items in state 2 cannot be selected, so they never reach the submit screen.
            if (item.state == 2) {
                toast("该商品已经发起售后或者不可售后")
                return@setOnItemClickListener
            }
            item.select = !(item.select)
            // The "checked" payload asks the adapter for a partial rebind of just the selection
            // state.
            adapter.notifyItemChanged(position,"checked")
        }
        afterSaleAdapter.setEmptyView(emptyView)
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        mDataBind.rcView.adapter = afterSaleAdapter
        mDataBind.tvOk.clickNoRepeat {
            val afterSaleList = ArrayList<ApplyAfterSaleBean>()
            afterSaleAdapter.data.forEach {
                 if (it.select){
                     afterSaleList.add(it)
                 }
            }
            // If nothing is ticked, the screen does not navigate; the user stays here with a
            // prompt.
            if (afterSaleList.isEmpty()){
                toast("请选择需要售后的商品")
                return@clickNoRepeat
            }
            AfterSaleCommitActivity.startActivity(this,orderId,afterSaleList)
        }

    }

    override fun onRequestData() {
        // The empty view shows a loading text until the response arrives, so an empty list does
        // not look like a final result while waiting.
        emptyView.setEmptyText("加载中...")
        mViewModel.getApplyAfterOrderData(orderId)
    }

    override fun initObserver() {
        mViewModel.run {
            applyOrderLiveData.observe(this@ApplyAfterSaleActivity, Observer {
                // Once any response arrives, the empty view switches to its final wording, which
                // is shown if the returned list has no items.
                emptyView.setEmptyText("该订单无可售后的商品;\n如果已发起过售后，可去售后订单查看")
                if (it == null) showErrorUi("查询错误，请稍后再试！")
                else {
                    afterSaleAdapter.setNewInstance(it.list)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ApplyAfterSuccess) {
          finish()
    }
}
