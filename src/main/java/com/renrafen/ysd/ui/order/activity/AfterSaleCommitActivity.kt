/*
 * Second step of an after-sale request: it shows the goods picked on the previous screen, collects
 * a reason, remark and images for each item through CommitAfterSaleAdapter, and submits them all
 * in one call. Data comes from the "order_list" extra into the adapter. commit() reads it back
 * from the adapter, turns it into JSON and sends it through AfterSaleViewModel with the "orderId"
 * extra. The view model's LiveData then drives the loading dialog and the image row refreshes. On
 * success it posts an ApplyAfterSuccess event, and the screen closes.
 */
package com.renrafen.ysd.ui.order.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.toast
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.event.ApplyAfterSuccess
import com.renrafen.ysd.data.response.ApplyAfterSaleBean
import com.renrafen.ysd.databinding.ActivityApplyAfterSaleBinding
import com.renrafen.ysd.ui.main.viewmodel.AfterSaleViewModel
import com.renrafen.ysd.ui.order.adapter.CommitAfterSaleAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.intentFor
import rxhttp.wrapper.utils.GsonUtil

class AfterSaleCommitActivity : BaseNewActivity<AfterSaleViewModel, ActivityApplyAfterSaleBinding>(),
    CommitAfterSaleAdapter.Listener {

    /**
     * Read lazily from the launching intent, so it is only filled when the screen is started
     * through startActivity below; the adapter is given this list, and commit() reads the entries
     * back from the adapter.
     */
    private val afterSaleList: MutableList<ApplyAfterSaleBean> by lazy { intent.getParcelableArrayListExtra<ApplyAfterSaleBean>("order_list") }
    private val orderId by lazy { intent.getStringExtra("orderId") }
    private val afterSaleAdapter by lazy { CommitAfterSaleAdapter(this) }

    companion object {
        fun startActivity(context: Context, orderId: String, orderList: ArrayList<ApplyAfterSaleBean>) {
            context.startActivity(
                context.intentFor<AfterSaleCommitActivity>()
                    .putExtra("orderId", orderId)
                    .putExtra("order_list", orderList)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("提交售后", true) { onBackPressed() }
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        afterSaleAdapter.setNewInstance(afterSaleList)
        mDataBind.rcView.adapter = afterSaleAdapter
        mDataBind.tvOk.clickNoRepeat {
            commit()
        }
    }

    override fun initObserver() {
        mViewModel.run {
            loadingLiveData.observe(this@AfterSaleCommitActivity, Observer { if (it) showLoadingExt("上传中") else dismissLoadingExt() })
            // The emitted value is used as an adapter position, and the "update_image" payload
            // lets the adapter do a partial rebind of that row only.
            uploadImageLiveData.observe(this@AfterSaleCommitActivity, Observer { afterSaleAdapter.notifyItemChanged(it, "update_image") })
            commitLiveData.observe(this@AfterSaleCommitActivity, Observer {
                if (it) {
                    toast("申请成功")
                    // ApplyAfterSaleActivity subscribes to this event and finishes too, so the
                    // user returns past both screens.
                    EventBus.getDefault().post(ApplyAfterSuccess())
                    finish()
                }
            })
        }
    }

    private fun commit() {
        val aftersaleDtoList = ArrayList<HashMap<String, String>>()
        for ((index,bean) in afterSaleAdapter.data.withIndex()){
            val hashMap = HashMap<String,String>()
            hashMap["ogId"]=bean.ogId
            hashMap["aftersaleNum"]=bean.returnNum.toString()
            // A missing reason stops the whole submission. With three items where the second has
            // none, the list scrolls to position 1, the toast names group 2, and nothing is sent.
            if (TextUtils.isEmpty(bean.reason)){
                mDataBind.rcView.scrollToPosition(index)
                toast("第${index+1}组商品未选择售后原因！")
                return
            } else{
                hashMap["aftersaleReason"]= bean.reason
            }
            // An empty remark is sent as the placeholder "无" rather than as an empty string.
            if (TextUtils.isEmpty(bean.otherMark)){
                hashMap["aftersaleRemark"]="无"
            } else{
                hashMap["aftersaleRemark"]=bean.otherMark
            }
            hashMap["aftersaleImgs"]=bean.realImageUrlList
            aftersaleDtoList.add(hashMap)
        }

        // The request is only sent once the user confirms the dialog; cancelling discards the
        // built list and changes nothing.
        showDialogMessage("是否确认编辑完成并提交售后？", callback = {
            mViewModel.commitAfterSale(
                GsonUtil.toJson(aftersaleDtoList),
                orderId
            )
        }, negativeButtonText = "取消")
    }

    override fun onUploadImage(
        holder: BaseViewHolder,
        item: ApplyAfterSaleBean,
        result: List<LocalMedia>
    ) {
        // Adapter callback for picked images; the upload is handed to the view model together with
        // the row's holder and bean.
        mViewModel.uploadImage(holder, item, result, 0)
    }
}
