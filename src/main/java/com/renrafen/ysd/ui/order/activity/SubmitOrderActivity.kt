/*
 * Checkout screen: it loads settlement data for the cart ids it was started with, picks a delivery
 * address, lists the goods and their total, and collects a delivery time and payment method before
 * sending the order through the view model. When the order response arrives, its payType picks the
 * next step. Code 1 starts Alipay on a worker thread and hands the result back through a
 * main-thread Handler. Code 2 starts WeChat Pay, whose result arrives later as a WxResult over
 * EventBus. Code 3 goes straight to the pay-status screen. The activity registers with EventBus in
 * initView and unregisters in onDestroy, so WeChat results reach it only between those calls.
 */
package com.renrafen.ysd.ui.order.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.PayResult
import com.renrafen.ysd.data.event.PayStatusEvent
import com.renrafen.ysd.data.event.WxResult
import com.renrafen.ysd.data.response.AddressBean
import com.renrafen.ysd.data.response.ShopCarBean
import com.renrafen.ysd.data.response.SimpleOrderBean
import com.renrafen.ysd.databinding.ActivitySubmitOrderBinding
import com.renrafen.ysd.ui.dialog.DeliveryTimeDialog
import com.renrafen.ysd.ui.order.adapter.SettleGoodsAdapter
import com.renrafen.ysd.ui.order.viewmodel.SubmitOrderViewModel
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.StringUtil
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubmitOrderActivity : BaseNewActivity<SubmitOrderViewModel, ActivitySubmitOrderBinding>() {

    /**
     * Falls back to an empty string when the extra is missing. The same value is passed to both
     * getSettleData and submitOrder.
     */
    private val shopCartIds: String by lazy { intent.getStringExtra("shopCartIds") ?: "" }
    private val goodsAdapter: SettleGoodsAdapter by lazy { SettleGoodsAdapter() }
    private var addressBean: AddressBean? = null
    private var payMoney: String? = null
    /**
     * -1 means no method has been chosen yet. submitOrder maps the checked radio button to 1 for
     * Alipay, 2 for WeChat and 3 for the fruit-coin option, the same codes the order response's
     * payType is matched against.
     */
    private var payType = -1

    /**
     * deliveryDate is shown in tvTime, and both fields are sent with the order. Only the dialog
     * callback sets them, and it sets both together, so a non-empty deliveryDate means
     * deliveryDateInner is also set.
     */
    var deliveryDate: String? = null
    var deliveryDateInner: String? = null
    /**
     * Lazy, so the dialog is built the first time layoutTime is tapped.
     */
    private val deliveryTimeDialog: DeliveryTimeDialog by lazy {
        DeliveryTimeDialog(this, object : DeliveryTimeDialog.SelectListener {
            override fun onSelectTime(deliveryDate: String, deliveryDateInner: String) {
                this@SubmitOrderActivity.deliveryDate = deliveryDate
                this@SubmitOrderActivity.deliveryDateInner = deliveryDateInner
                mDataBind.tvTime.setText(deliveryDate)

                // A delivery date is one of the three conditions for the enabled submit look, so
                // the button is refreshed here.
                updateSubmitView()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before any payment can start, so a WxResult cannot arrive before this screen
        // is listening.
        EventBus.getDefault().register(this)
        mDataBind.apply {
            mToolbar.initBack("提交订单", true) {
                onBackPressed()
            }

            rcGoodsList.layoutManager = LinearLayoutManager(this@SubmitOrderActivity)
            rcGoodsList.adapter = goodsAdapter

            // Any change of payment choice can complete the three conditions, so the button look
            // is rechecked.
            rgPayType.setOnCheckedChangeListener { _, _ ->
                updateSubmitView()
            }

            // updateSubmitView only changes the background and never disables the button, so
            // submitOrder repeats every check itself.
            tvCommit.clickNoRepeat {
                submitOrder()
            }

            // Both address layouts open the same picker with request code 1111, the code
            // onActivityResult looks for.
            layoutNoAddress.clickNoRepeat {
                ShipAddressActivity.startActivity(this@SubmitOrderActivity, true, 1111)
            }
            layoutAddress.clickNoRepeat {
                ShipAddressActivity.startActivity(this@SubmitOrderActivity, true, 1111)
            }

            layoutTime.clickNoRepeat {
                deliveryTimeDialog.show()
            }
        }
    }

    override fun initObserver() {
        mViewModel.run {
            // A null result shows the error UI and stops. Otherwise the address, the goods and the
            // coin label are each filled only when their own field is present.
            settleLiveData.observe(this@SubmitOrderActivity) {
                if (it == null) {
                    showErrorUi("查询结算商品失败，请稍后重新尝试")
                    return@observe
                }
                it.addressList?.let { list ->
                    if (list.isNotEmpty()) {
                        // Takes the first entry with isDefault == 1. For example, [A(0), B(1)]
                        // selects B; if no entry is the default, the first entry is used.
                        for (addressBean in list) {
                            if (addressBean.isDefault == 1) {
                                this@SubmitOrderActivity.addressBean = addressBean
                                break
                            }
                        }
                        if (this@SubmitOrderActivity.addressBean == null) {
                            this@SubmitOrderActivity.addressBean = list[0]
                        }
                    }

                    // Runs even for an empty list; addressBean then stays null and the "no
                    // address" layout is shown.
                    updateAddressView(this@SubmitOrderActivity.addressBean)
                }
                it.shopcartList?.let { list ->
                    goodsAdapter.setNewInstance(list)

                    this@SubmitOrderActivity.payMoney = it.totalMoney
                    mDataBind.tvAllPrice.text = StringUtil.get2Xiaoshu(it.totalMoney)
                }
                if (!TextUtils.isEmpty(it.fruitCoin)) {
                    mDataBind.rbGb.text = "果币支付（可用￥${it.fruitCoin}）"
                }
            }
            settleErrorLiveData.observe(this@SubmitOrderActivity) {
                showErrorUi(it)
            }

            // Null responses are ignored. The server's payType, not the user's choice, decides
            // which branch runs.
            orderLiveData.observe(this@SubmitOrderActivity) {
                it ?: return@observe

                when (it.payType) {
                    1 -> {
                        toZfbPay(it.payUrl)
                    }
                    2 -> {
                        toWxPay(it)

                    }
                    // Option 3 needs no external payment step. It returns early so the event below
                    // is not posted.
                    3 -> {
                        PayStatusActivity.startActivity(this@SubmitOrderActivity, true)
                        finish()
                        return@observe
                    }
                }

                // Reached for payType 1, 2 and any unmatched code, right after the payment flow
                // has been launched; never for 3.
                EventBus.getDefault().post(PayStatusEvent(2, false))

            }
            orderErrorLiveData.observe(this@SubmitOrderActivity) {
                toast(it)
            }

            // Called after every observer is attached, so the settlement result is always
            // delivered to them.
            getSettleData(shopCartIds)
        }
    }

    private fun updateAddressView(addressBean: AddressBean?) {

        mDataBind.apply {
            if (addressBean == null) {
                layoutAddress.visibility = View.GONE
                layoutNoAddress.visibility = View.VISIBLE
            } else {
                layoutAddress.visibility = View.VISIBLE
                layoutNoAddress.visibility = View.GONE

                tvAddress.text = addressBean.province + addressBean.city + addressBean.district + addressBean.address
                tvAddressUserName.text = addressBean.contact
                tvAddressUserPhone.text = addressBean.mobile
            }
        }

        updateSubmitView()
    }

    /**
     * The red background needs a non-null address, a checked radio button and a non-empty delivery
     * date; otherwise the disabled shape is used.
     */
    internal fun updateSubmitView() {
        if (addressBean == null || mDataBind.rgPayType.checkedRadioButtonId == -1 || TextUtils.isEmpty(
                deliveryDate
            )
        ) {
            mDataBind.tvCommit.setBackgroundResource(R.drawable.shape_un_enable_oval)
        } else {
            mDataBind.tvCommit.setBackgroundResource(R.drawable.shape_red_oval)
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: address
     * present, address id non-empty, city containing 苏州市, delivery date chosen, payment method
     * chosen.
     */
    private fun submitOrder() {
        if (addressBean == null) {
            toast("请先选择收货地址")
            return
        }
        if (TextUtils.isEmpty(addressBean!!.id)) {
            toast("当前收货地址无效，请重新选择收货地址")
            return
        }
        if (!addressBean!!.city.contains("苏州市")) {
            toast("目前暂时只支持苏州地区")
            return
        }
        if (TextUtils.isEmpty(deliveryDate)) {
            toast("请选择配送时间")
            return
        }
        when (mDataBind.rgPayType.checkedRadioButtonId) {
            R.id.rb_gb -> payType = 3
            R.id.rb_wx -> payType = 2
            R.id.rb_zfb -> payType = 1
        }
        if (payType == -1) {
            toast("请先选择支付方式")
            return
        }


        val remarks = mDataBind.etRemarks.text.toString()

        mViewModel.run {
            // The !! on deliveryDateInner relies on the dialog callback setting it together with
            // deliveryDate, which was checked above.
            submitOrder(addressBean!!.id, deliveryDate!!, deliveryDateInner!!, payType, remarks, shopCartIds)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1111 is handled. A null Intent keeps the current
        // address, while a missing "address" extra sets it to null and brings back the no-address
        // layout.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            if (data != null) {
                this@SubmitOrderActivity.addressBean = data.getParcelableExtra("address")
                updateAddressView(this@SubmitOrderActivity.addressBean)
            }
        }
    }

    /**
     * Tags the messages that the Alipay thread posts to mHandler.
     */
    private val SDK_PAY_FLAG = 1

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // Only resultStatus "9000" is treated as success. Any other status opens the
                    // failure screen with the memo text, or a default message when the memo is
                    // empty.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayStatusActivity.startActivity(this@SubmitOrderActivity, true)
                        finish()
                    } else {
                        var errorMsg = payResult.memo
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = "抱歉，支付失败"
                        }
                        PayStatusActivity.startActivity(this@SubmitOrderActivity, false, errorMsg)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo 订单信息
     */
    private fun toZfbPay(orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and passes the
        // result map back through mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(this@SubmitOrderActivity)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 在子线程中调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun toWxPay(orderInfo: SimpleOrderBean) {
        // The app id is saved before the install check, so it is stored even when WeChat is
        // missing.
        AppCache.saveWxAppId(orderInfo.appid)
        val api = WXAPIFactory.createWXAPI(this, null)
        // Without WeChat installed, no request is sent; the failure screen opens and this screen
        // finishes.
        if (!api.isWXAppInstalled) {
            toast("您没有安装微信")
            PayStatusActivity.startActivity(this@SubmitOrderActivity, false, "您没有安装微信")
            finish()
            return
        }
        api.registerApp(orderInfo.appid)
        val request = PayReq()
        request.run {
            this.appId = orderInfo.appid
            partnerId = orderInfo.partnerid
            prepayId = orderInfo.prepayid
            packageValue = orderInfo.packageX
            nonceStr = orderInfo.noncestr
            timeStamp = orderInfo.timestamp
            sign = orderInfo.sign
        }
        // sendReq returns without the payment outcome, which arrives later through
        // onEventMainThread.
        api.sendReq(request)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
            .statusBarColor(R.color.white).init()
    }

    companion object {

        /**
         * carIds goes under "shopCartIds", the key the lazy shopCartIds field reads.
         */
        fun start(context: Context, carIds: String, list: ArrayList<ShopCarBean>? = null) {
            val bundle = Bundle().apply {
                this.putString("shopCartIds", carIds)
                this.putParcelableArrayList("goodsList", list)
            }
            context.jump(SubmitOrderActivity::class.java, bundle)
        }
    }


    /**
     * On touch-down outside the focused EditText the keyboard is hidden. The event is always
     * passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                hideOffKeyboard(this)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断用户点击的是否是输入框
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            // Only the left and top edges get the 20 px margin, since bottom and right add back
            // the 20 subtracted from top and left. For example, a 300x50 field at (100,200) gives
            // left 80, top 180, right 400 and bottom 250.
            val left = l[0] - 20
            val top = l[1] - 20
            val bottom = (top + v.getHeight() + 20)
            val right = (left + v.getWidth() + 20)
            val flag = (event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
            // 保留点击EditText的事件
            return !flag
        }
        // When focus is not on an EditText, the keyboard is never hidden.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxResult) {
        // Results that are not payments are ignored. ERR_OK opens the success screen, a user
        // cancel shows "支付失败", and any other code shows "抱歉，支付失败".
        if (event.isWxPay) {
            if (event.result == BaseResp.ErrCode.ERR_OK) {
                PayStatusActivity.startActivity(this@SubmitOrderActivity, true)
                finish()
            } else {
                val errorMsg = if (event.result == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    "支付失败"
                } else {
                    "抱歉，支付失败"
                }
                PayStatusActivity.startActivity(this@SubmitOrderActivity, false, errorMsg)
                finish()
            }
        }
    }
}
