/*
 * Builds the user profile tab. It fills the header and balance fields from UserCache and shows
 * count badges. Each entry click goes to a native screen, to a web page opened through
 * JsCommonActivity with the user token appended, or to an EventBus post of an OrderType. Data
 * flows from MineViewModel LiveData into UserCache and back onto the views through
 * updateViewByUser, which also runs when an UpdateUserInfo event arrives. initView registers with
 * EventBus and onDestroyView unregisters, while isFirst keeps onVisible from repeating the
 * user-info request that initView already made.
 */
package com.renrafen.ysd.ui.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.setOnclickNoRepeat
import com.renrafen.ysd.R
import com.renrafen.ysd.app.api.H5Url
import com.renrafen.ysd.app.base.BaseNewFragment
import com.renrafen.ysd.app.ext.showDotNum
import com.renrafen.ysd.app.ext.toClipboard
import com.renrafen.ysd.data.event.UpdateUserInfo
import com.renrafen.ysd.data.response.MineNumBean
import com.renrafen.ysd.databinding.FragmentMineBinding
import com.renrafen.ysd.ui.dialog.ContactServiceDialog
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.main.viewmodel.MineViewModel
import com.renrafen.ysd.ui.mine.activity.AboutUsActivity
import com.renrafen.ysd.ui.mine.activity.InviteActivity
import com.renrafen.ysd.ui.mine.activity.SettingActivity
import com.renrafen.ysd.ui.mine.activity.UserInfoActivity
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.ui.order.activity.ShipAddressActivity
import com.renrafen.ysd.util.UserCache
import com.renrafen.ysd.util.glide.GlideApp
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseNewFragment<MineViewModel,FragmentMineBinding>() {

    /**
     * True until the end of initView; onVisible reads it to skip a second user-info request.
     */
    private var isFirst = true
    /**
     * Built on first use with the phone cached at that moment. Later numbers reach it through
     * updatePhone in the phone observer, not by rebuilding it.
     */
    private val contactServiceDialog by lazy {
        ContactServiceDialog(requireActivity(),UserCache.getServicePhone())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView. Without this, updateState never receives
        // UpdateUserInfo events.
        EventBus.getDefault().register(this)
        setOnclickNoRepeat(mViewBind.ivUserHead, mViewBind.tvUserName){
            requireActivity().jump(UserInfoActivity::class.java)
        }
        //我的订单
        mViewBind.tvAllOrder.clickNoRepeat {//全部订单
            EventBus.getDefault().post(OrderType.ALL)
        }
        mViewBind.tvWaitPay.clickNoRepeat {//待支付
            EventBus.getDefault().post(OrderType.WAIT_PAY)
        }
        mViewBind.tvWaitSend.clickNoRepeat {//待发货
            EventBus.getDefault().post(OrderType.WAIT_SEND)
        }
        mViewBind.tvSend.clickNoRepeat {//已发货
            EventBus.getDefault().post(OrderType.DELIVERED)
        }
        mViewBind.tvCompleted.clickNoRepeat {//已完成
            EventBus.getDefault().post(OrderType.FINISH)
        }
        mViewBind.tvWaitComment.clickNoRepeat {//待评价
            EventBus.getDefault().post(OrderType.WAIT_COMMENT)
        }
        mViewBind.tvAfterSale.clickNoRepeat {//售后
            // Each web entry reads the token at click time, so a token saved after the view was
            // built is still the one sent.
            val url = "https://h5.shop-app.example/afterSale?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "售后")
        }
        //收货地址
        mViewBind.tvAddress.clickNoRepeat {
            ShipAddressActivity.startActivity(requireActivity())
        }
        //邀请朋友
        mViewBind.tvInvite.clickNoRepeat {
            requireActivity().jump(InviteActivity::class.java)
        }
        //我的好友
        mViewBind.tvFriends.clickNoRepeat {
            val url = "https://h5.shop-app.example/invite?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "好友列表")
        }
        mViewBind.tvAboutUs.clickNoRepeat {
            requireActivity().jump(AboutUsActivity::class.java)
        }
        mViewBind.tvServiceCenter.clickNoRepeat {
            // With no cached phone the dialog is not shown and requestServicePhone(true) is called
            // instead. With a phone, the dialog opens on the cached number and
            // requestServicePhone(false) runs. Any changed number reaches the open dialog through
            // phoneLiveData.
            if (TextUtils.isEmpty(UserCache.getServicePhone())) {
                //没有服务电话，重新请求
                mViewModel.requestServicePhone(true)
            } else {
                contactServiceDialog.show()
                //重新请求
                mViewModel.requestServicePhone(false)
            }
        }
        mViewBind.tvSystemSetting.clickNoRepeat {
            requireActivity().jump(SettingActivity::class.java)
        }
        mViewBind.tvMyFrame.clickNoRepeat {
            val url = "https://h5.shop-app.example/frame/list?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "我的框")
        }
        mViewBind.tvPointsMall.clickNoRepeat {
            val url = "https://h5.shop-app.example/points/list?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "积分商城")
        }

        // The button, the amount and its label all open the same wallet page, so the three views
        // act as one target.
        setOnclickNoRepeat(mViewBind.tvGoWallet,
            mViewBind.tvAccount,mViewBind.tvAccountText){
            val url = "https://h5.shop-app.example/mywallet?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "我的钱包")
        }
        setOnclickNoRepeat(mViewBind.tvGbCenter,
            mViewBind.tvGb,mViewBind.tvGbText){
            val url = "https://h5.shop-app.example/fruitcenter?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "果币中心")
        }
        setOnclickNoRepeat(mViewBind.tvCoin,
            mViewBind.tvCoinText){
            val url = "https://h5.shop-app.example/meIntegral?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "我的积分")
        }
        mViewBind.tvCoinRecode.clickNoRepeat {
            val url = "https://h5.shop-app.example/mychange?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "积分兑换记录")
        }
        mViewBind.tvWorkbench.clickNoRepeat {//司机工作台
            // Unlike the other web entries, the base comes from H5Url and the token is appended
            // with nothing in between. The constant must therefore end exactly where the token
            // value starts.
            val url = "${H5Url.H5_URL_WORKBENCH}${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "司机工作台")
        }
        mViewBind.tvWaitRetrieve.clickNoRepeat {//司机待取回订单
            val url = "https://h5.shop-app.example/afterSale/item?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "待取回订单")
        }
        mViewBind.tvBasketRetrieve.clickNoRepeat {//我的待取回框
            val url = "https://h5.shop-app.example/frame/after?token=${UserCache.getUserToken()}"
            JsCommonActivity.startActivity(requireActivity(), url, "框待取回")
        }

        // Returning false leaves the long click unconsumed, so the view's other long-click
        // handling still runs after the copy.
        mViewBind.tvInviteCode.setOnLongClickListener {
            UserCache.getUserInviteCode().toClipboard()
            false
        }

        // Cached values are drawn first; the request then brings fresh data and the observer
        // redraws.
        updateViewByUser()
        mViewModel.requestUserInfo()
        isFirst = false
    }

    override fun initObserver() {
        // Saving before redrawing matters because updateViewByUser reads only UserCache, never the
        // emitted object. Null emissions are ignored and the previous values stay on screen.
        mViewModel.userInfoLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null){
                UserCache.saveUser(it)
                updateViewByUser()
            }
        })
        mViewModel.phoneLiveData.observe(this, androidx.lifecycle.Observer {
            // Only a non-null number that differs from the cached one is saved and pushed to the
            // dialog; an equal value does nothing. Reaching contactServiceDialog here creates it
            // if it was not built yet.
            if (it!=null && !TextUtils.equals(UserCache.getServicePhone(), it)){
                UserCache.saveServicePhone(it)
                contactServiceDialog.updatePhone(it)
            }
        })
        mViewModel.mineNumLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null){
                updateMineNumView(it)
            }
        })
    }

    /**
     * Each badge maps one count of MineNumBean to its TextView through showDotNum; the order tabs,
     * after-sale and the three driver entries each get their own field.
     */
    private fun updateMineNumView(mineNumBean: MineNumBean) {
        mViewBind.tvWaitPayNum.showDotNum(mineNumBean.noPay)
        mViewBind.tvWaitSendNum.showDotNum(mineNumBean.noSend)
        mViewBind.tvSendNum.showDotNum(mineNumBean.havePacked)
        mViewBind.tvWaitCommentNum.showDotNum(mineNumBean.noEvaluate)
        mViewBind.tvAfterSaleNum.showDotNum(mineNumBean.aftersale)
        mViewBind.tvWorkbenchNum.showDotNum(mineNumBean.driverNoSend)
        mViewBind.tvWaitRetrieveNum.showDotNum(mineNumBean.driverNoFetch)
        mViewBind.tvBasketRetrieveNum.showDotNum(mineNumBean.driverExtraNoFetch)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateState(event: UpdateUserInfo) {
        updateViewByUser()
    }

    private fun updateViewByUser() {
        // If the logo fails to load, default_user_logo is shown instead.
        GlideApp.with(mViewBind.ivUserHead).load(UserCache.getUserLogo())
            .centerCrop()
            .error(R.drawable.default_user_logo)
            .into(mViewBind.ivUserHead)
        mViewBind.tvUserName.text = UserCache.getUserNickname()
        // The label is prepended only for display; the long-click copy takes the raw code from
        // UserCache without it.
        mViewBind.tvInviteCode.text = "邀请码:"+UserCache.getUserInviteCode()
        mViewBind.tvAccount.text = UserCache.getUserWalletBalance()
        mViewBind.tvGb.text = UserCache.getUserFruitCoin()
        mViewBind.tvCoin.text = UserCache.getUserIntegral()
        //是否显示司机工作台
        if (UserCache.isDriver()){
            mViewBind.layoutDrive.visibility = View.VISIBLE
        } else {
            mViewBind.layoutDrive.visibility = View.GONE
        }
    }

    /**
     * Runs each time the tab becomes visible, restyling the status bar on every show.
     */
    override fun onVisible() {
        super.onVisible()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
            .statusBarColor(R.color.colorMain)
            .statusBarDarkFont(false)
            .init()
        // The user-info request is skipped while isFirst is still true, because initView makes its
        // own. The counts are requested on every show.
        if (!isFirst){
            mViewModel.requestUserInfo()
        }
        mViewModel.requestMineNum()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initView, so each created view registers once and its removal
        // stops event delivery.
        EventBus.getDefault().unregister(this)
    }


}
