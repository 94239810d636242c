/*
 * Loads an order's details, uploads the images picked for one goods item, and submits the
 * evaluation, reporting each outcome through LiveData. Image upload runs as a recursive chain: the
 * first overload picks a file for the current index and calls the second, which uploads it,
 * records the returned URL on the item, then either moves to the next index or ends.
 * loadingLiveData turns true at index 0 and false when the chain ends, and uploadImageLiveData
 * then carries the holder's adapter position so the view can refresh that row.
 */
package com.renrafen.ysd.ui.order.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.OrderDetailsBean
import com.renrafen.ysd.data.response.OrderGoodsBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class EvaluateViewModel : BaseViewModel() {

    val orderDetailsLiveData = MutableLiveData<OrderDetailsBean>()
    var uploadImageLiveData = MutableLiveData<Int>()
    var loadingLiveData = MutableLiveData<Boolean>()
    var commitLiveData = MutableLiveData<Boolean>()

    fun getOrderDetails(orderId: String) {
        rxHttpRequest<EvaluateViewModel> {
            onRequest = {
                orderDetailsLiveData.value = UserRepository.getOrderDetails(orderId).await()
            }
            // On failure the message is toasted and null is posted, so observers of
            // orderDetailsLiveData must handle a null order.
            onError = {
                toast(it.message)
                orderDetailsLiveData.value = null
            }

            //请求类型
            loadingType = LoadingDialogEntity.PAGE

            requestCode = "app/order/aftersale/selectGoods"
        }

    }

    /**
     * 上传图片
     */
    fun uploadImage(
        holder: BaseViewHolder,
        item: OrderGoodsBean,
        result: List<LocalMedia>,
        index: Int
    ) {
        // Reached when index passes the last image; with an empty list, index 0 already exceeds
        // -1, so loading is cleared and the position is posted without any upload.
        if (index > (result.size - 1)) {
            loadingLiveData.value = false
            uploadImageLiveData.value = holder.adapterPosition
            return
        }
        // Only the first call of a chain shows loading, since every later call arrives with index
        // above zero.
        if (index == 0) {
            loadingLiveData.value = true
        }
        val media = result[index]
        // Prefers the cropped file, then the compressed one, then the Android Q copy, and falls
        // back to the original path; for example, an uncropped image with a compress path uploads
        // the compressed file.
        val file =
            if (!TextUtils.isEmpty(media.cutPath)) {
                File(media.cutPath)
            } else if (!TextUtils.isEmpty(media.compressPath)) {
                File(media.compressPath)
            } else if (!TextUtils.isEmpty(media.androidQToPath)) {
                File(media.androidQToPath)
            } else {
                File(media.path)
            }
        uploadImage(holder, item, result, index, file)

    }

    fun uploadImage(
        holder: BaseViewHolder,
        item: OrderGoodsBean,
        result: List<LocalMedia>,
        index: Int,
        file: File
    ) {
        rxHttpRequest<EvaluateViewModel> {
            onRequest = {
                val url = UserRepository.uploadImage(file).await()
                item.addImageUrl(url, result[index])
                if (index == (result.size - 1)) {
                    loadingLiveData.value = false
                    uploadImageLiveData.value = holder.adapterPosition
                } else {
                    uploadImage(holder, item, result, index + 1)
                }
            }
            // A failure stops the chain, so later images are not uploaded. Loading ends and the
            // position is still posted so the item can refresh.
            onError = {
                loadingLiveData.value = false
                uploadImageLiveData.value = holder.adapterPosition
                it.message?.let { it1 -> toast(it1) }
            }


            requestCode = "app/common/upload/form"
        }
    }

    /**
     * jsonArray must already be serialized; commitLiveData becomes true only after the request
     * completes, and false on error.
     */
    fun commitEvaluate(jsonArray: String, orderId: String) {
        // Logs the whole payload at error level on every submit.
        Log.e("aa", jsonArray)
        rxHttpRequest<EvaluateViewModel> {
            onRequest = {
                UserRepository.commitEvaluate(jsonArray, orderId).await()
                commitLiveData.value = true
            }
            onError = {
                commitLiveData.value = false
                toast(it.message)
            }

            //请求类型
            loadingType = LoadingDialogEntity.DIALOG

            loadingMessage = "正在提交..."

            requestCode = "app/order/aftersale/submit"
        }
    }

}
