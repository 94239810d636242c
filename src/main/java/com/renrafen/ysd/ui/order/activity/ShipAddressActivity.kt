/*
 * Shows the user's shipping addresses in a pull-to-refresh list and, in select mode, returns the
 * tapped address to the calling screen. initView wires the toolbar, the empty view, the item
 * actions and the list. initObserver subscribes to the view model's list, error and delete
 * results, then starts the first load. onStop sets needRefresh, so onResume reloads quietly on
 * returning from a screen such as the add or edit page.
 */
package com.renrafen.ysd.ui.order.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseEmptyView
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.databinding.ActivityAddressListBinding
import com.renrafen.ysd.ui.order.adapter.ShipAddressAdapter
import com.renrafen.ysd.ui.order.viewmodel.AddressViewModel
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 * desc : 列表地址
 */
class ShipAddressActivity : BaseNewActivity<AddressViewModel, ActivityAddressListBinding>(),
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "isSelect" extra; while false, tapping a row does nothing.
     */
    private var isSelect = false

    internal val addressAdapter : ShipAddressAdapter by lazy {
        ShipAddressAdapter()
    }
    /**
     * Stays false until the first onStop, so onResume reloads only once the activity has been
     * stopped at least once.
     */
    var needRefresh =false

    override fun initView(savedInstanceState: Bundle?) {
        isSelect = intent.getBooleanExtra("isSelect",false)
        var title = intent.getStringExtra("title") ?: "收货地址"
        mDataBind.apply {

            mToolbar.initBack( title,true) {
                onBackPressed()
            }
            layoutRefresh.setOnRefreshListener(this@ShipAddressActivity)
            addressAdapter.run {
                setEmptyView(BaseEmptyView(this@ShipAddressActivity,"暂无收货地址","立即添加"){
                    AddShipAddressActivity.startActivity(this@ShipAddressActivity)
                })
                setOnItemClickListener { adapter, view, position ->
                    if(isSelect){
                        val addressBean = addressAdapter.data[position]
                        // only addresses in Suzhou can be selected
                        if(addressBean.city.contains("苏州市")){
                            // The tapped bean goes back under "address" with RESULT_OK, for a
                            // caller that started this screen with the requestCode overload.
                            val intent =  Intent()
                            intent.putExtra("address",addressAdapter.data[position])
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else{
                            "目前暂时只支持苏州地区".toast()
                        }
                    }

                }
                // Child views must be registered here before the child click listener receives
                // their clicks.
                addChildClickViewIds(R.id.tv_edit,R.id.tv_delete)
                setOnItemChildClickListener { adapter, view, position ->
                    when(view.id){
                        R.id.tv_edit ->{
                            val addressBean = addressAdapter.data[position]
                            AddShipAddressActivity.startActivity(this@ShipAddressActivity,addressBean)
                        }
                        R.id.tv_delete ->{
                            // Nothing is deleted until the user confirms; the id and the position
                            // are read when the dialog button is pressed.
                            showDialogMessage("确认删除此地址",cancelButtonText = "取消"
                                ,yesButton = {
                                    mViewModel.deleteAddress(addressAdapter.data[position].id,position)
                                })
                        }
                        else->{

                        }
                    }
                }
            }
            rcView.layoutManager = LinearLayoutManager(this@ShipAddressActivity)
            rcView.adapter = addressAdapter

            tvAdd.clickNoRepeat { AddShipAddressActivity.startActivity(this@ShipAddressActivity) }




        }
    }

    override fun initObserver() {
        mViewModel.run {
            addressListLiveData.observe(this@ShipAddressActivity){
                // The spinner is stopped before the null check, so it stops on both success and
                // failure.
                mDataBind.layoutRefresh.isRefreshing = false
                if(it == null){
                    showErrorUi("网络错误")
                    return@observe
                }
                // A response with a null list leaves the rows already shown unchanged.
                if(it != null && it.list != null){
                    addressAdapter.setNewInstance(it.list)
                }

            }
            errorLiveData.observe(this@ShipAddressActivity){
                // errorLiveData is shared across requests, so only failures of the list request
                // replace the list with the error UI.
                if(it != null && it["requestCode"] == "app/address/list"){
                    mDataBind.layoutRefresh.isRefreshing = false
                    showErrorUi(it["message"].toString())
                }
            }
            deleteLiveData.observe(this@ShipAddressActivity){
                // A resultCode of 0 means the delete succeeded; any other code shows the server's
                // message instead.
                if(it["resultCode"] == 0){
                    // The row is looked up by the deleted id, as a reload or another delete may
                    // have moved it since deletion was confirmed.
                    val position = addressAdapter.data.indexOfFirst { address -> address.id == it["id"] }
                    // indexOfFirst gives -1 when the id is no longer in the list, and then nothing
                    // is removed.
                    if (position >= 0) addressAdapter.removeAt(position)
                    "删除成功".toast()
                }else{
                    it["message"].toast()
                }
            }

        }
        // The first load passes true and shows a loading indicator; loads from onResume and
        // swipe-to-refresh pass false.
        onRefresh(true)
    }
    override fun onResume() {
        super.onResume()
        if(needRefresh) {
            onRefresh( false)
        }

    }

    override fun onStop() {
        super.onStop()
        needRefresh = true
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
        }.init()
    }
    fun onRefresh( showLoading:Boolean) {
        mViewModel.getAddressList(showLoading)
    }

    /**
     * Called by SwipeRefreshLayout, whose own spinner is already showing, so no separate loading
     * indicator is requested.
     */
    override fun onRefresh() {
        mViewModel.getAddressList(false)
    }
    companion object{
        /**
         * Opens the list for picking an address; the result arrives in the caller's
         * onActivityResult with the given requestCode.
         */
        fun startActivity(context: Activity,isSelect:Boolean,requestCode:Int) = context.startActivityForResult(
            context.intentFor<ShipAddressActivity>().putExtra("isSelect", isSelect),requestCode)
        /**
         * Opens the list for browsing only, since no "isSelect" extra is passed and it defaults to
         * false.
         */
        fun startActivity(context: Context) = context.startActivity<ShipAddressActivity>()
    }

}
