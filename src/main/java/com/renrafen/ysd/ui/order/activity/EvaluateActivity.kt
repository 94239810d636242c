/*
 * Lets the user review each item of one order and submit the reviews. The order id from the intent
 * is sent to EvaluateViewModel to load the order's goods, which fill CommitEvaluateAdapter. When
 * the adapter reports picked images through its Listener, the view model uploads them and sends
 * back the adapter position of the row to redraw. On submit, every row's goods id, text and image
 * URLs are packed into one JSON array. After the user confirms, the array is sent with the order
 * id, and a success result posts EvaluateSuccess and closes the screen.
 */
package com.renrafen.ysd.ui.order.activity

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.toast
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.event.EvaluateSuccess
import com.renrafen.ysd.data.response.OrderGoodsBean
import com.renrafen.ysd.databinding.ActivityApplyAfterSaleBinding
import com.renrafen.ysd.ui.order.adapter.CommitEvaluateAdapter
import com.renrafen.ysd.ui.order.viewmodel.EvaluateViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals
import rxhttp.wrapper.utils.GsonUtil

class EvaluateActivity : BaseNewActivity<EvaluateViewModel, ActivityApplyAfterSaleBinding>(),
    CommitEvaluateAdapter.Listener {

    companion object {
        fun startActivity(context: Context, orderId: String) {
            context.startActivity(
                AnkoInternals.createIntent(context, EvaluateActivity::class.java, emptyArray())
                    .putExtra("orderId", orderId)
            )
        }
    }

    /**
     * startActivity always puts this extra. Starting the screen any other way throws
     * here on first access.
     */
    private val orderId: String by lazy { intent.getStringExtra("orderId")!! }


    /**
     * Created on first use with this activity as its Listener, so image picks in any row come back
     * to onUploadImage.
     */
    private val evaluateAdapter: CommitEvaluateAdapter by lazy { CommitEvaluateAdapter(this) }


    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("评价") { onBackPressed() }
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        mDataBind.rcView.adapter = evaluateAdapter
        mDataBind.tvOk.clickNoRepeat {
            //提交评价
            commit()
        }
    }

    override fun onRequestData() {
        mViewModel.getOrderDetails(orderId)
    }

    override fun initObserver() {
        // A null result means loading failed and shows the error UI. A list with no goods shows
        // the empty UI and leaves the adapter unfilled.
        mViewModel.orderDetailsLiveData.observe(this) {
            if (it == null) {
                showErrorUi("查询数据错误，请稍后再试")
            } else {
                if (it.goodsList.isNotEmpty()) {
                    evaluateAdapter.setNewInstance(it.goodsList)
                } else {
                    showEmptyUi()
                }
            }
        }
        mViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingExt("上传中")
            } else {
                dismissLoadingExt()
            }
        }
        mViewModel.uploadImageLiveData.observe(this) {
            // The value is an adapter position. The "update_image" payload is passed so the
            // adapter's bind can tell this image update apart from a full rebind of that row.
            evaluateAdapter.notifyItemChanged(it,"update_image")
        }
        mViewModel.commitLiveData.observe(this) {
            // A false result is ignored, so the screen stays open and the entered reviews are
            // kept.
            if (it) {
                toast("评价成功")
                EventBus.getDefault().post(EvaluateSuccess())
                finish()
            }
        }


    }

    //提交评价
    private fun commit() {
        val list = ArrayList<HashMap<String, String>>()
        // Every row is included in adapter order, even one with no text or images. Two goods give
        // a JSON array of two objects, each with goodsId, content and imgs.
        for (info in evaluateAdapter.data) {
            //评价信息
            val goodInfo = HashMap<String, String>().apply {
                //goodsId
                put("goodsId", info.goodsId)
                //评价内容
                put("content", info.evaluateText)
                //图片
                put("imgs", info.realImageUrlList)
            }
            list.add(goodInfo)
        }
        logE(GsonUtil.toJson(list))
        // The list is built when the button is tapped and serialized again on confirm. Edits made
        // while the dialog is open are not sent.
        showDialogMessage("是否提交评价？", okClick = {
            mViewModel.commitEvaluate(GsonUtil.toJson(list),orderId)
        }, cancelText = "取消")
    }


    override fun onUploadImage(holder: BaseViewHolder, item: OrderGoodsBean, result: List<LocalMedia>,) {
        // Forwards the row's holder, item and picked media with 0 as the last argument. The view
        // model reports the finished row back through uploadImageLiveData.
        mViewModel.uploadImage(holder, item, result, 0)
    }
}
