/*
 * Drives an after-sale request screen in three steps: loading the goods of an order, uploading the
 * chosen images for one item, and submitting the request. Each step runs inside rxHttpRequest and
 * reports back through the LiveData fields. Image uploads form a chain that runs one at a time:
 * the first uploadImage overload picks the local file for one index, the second uploads it and
 * then calls the first again with the next index. The loading flag is set when a chain starts at
 * index 0 and cleared when it ends.
 */
package com.renrafen.ysd.ui.main.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.ApplyAfterSaleBean
import com.renrafen.ysd.data.response.ApplyAfterSaleListBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class AfterSaleViewModel : BaseViewModel() {
    /**
     * Set to null on error, so observers can tell a failed load from a loaded list.
     */
    var applyOrderLiveData = MutableLiveData<ApplyAfterSaleListBean?>()
    /**
     * Holds the adapter position of the row whose upload chain ended, posted after success and
     * after error alike.
     */
    var uploadImageLiveData = MutableLiveData<Int>()

    /**
     * 加载框
     */
    var loadingLiveData = MutableLiveData<Boolean>()

    /**
     * 提交
     */
    var commitLiveData = MutableLiveData<Boolean>()


    fun getApplyAfterOrderData(orderId: String) {
        rxHttpRequest {
            requestCode = "app/order/aftersale/selectGoods"
            onRequest = {
                applyOrderLiveData.value =
                    UserRepository.getApplyAfterOrderData(orderId).await()
            }
            onError = {
                applyOrderLiveData.value = null
            }
            setLoadingType(LoadingDialogEntity.PAGE)
        }
    }

    fun uploadImage(
        holder: BaseViewHolder,
        item: ApplyAfterSaleBean,
        result: List<LocalMedia>, index: Int
    ) {
        // An index past the end closes the chain at once; for an empty list this happens at index
        // 0.
        if (index > result.size - 1) {
            loadingLiveData.value = false
            uploadImageLiveData.value = holder.adapterPosition
            return
        }
        if (index == 0) {
            loadingLiveData.value = true
        }
        val media = result[index]
        // Takes the cropped path first, then the compressed path, then the Android Q copy, and
        // falls back to the raw path.
        val file: File = if (!TextUtils.isEmpty(media.cutPath)) {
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
        item: ApplyAfterSaleBean,
        result: List<LocalMedia>, index: Int,
        file: File
    ) {
        rxHttpRequest {
            requestCode = "app/common/upload/form"
            onRequest = {
                UserRepository.uploadImage(file)
                    .await().let {
                        item.addImageUrl(it, result[index])
                        // With three images this runs for index 0, then 1, then 2, and only the
                        // last one posts the row position.
                        if (index == result.size - 1) {
                            loadingLiveData.value = false
                            uploadImageLiveData.value = holder.adapterPosition
                        } else {
                            uploadImage(holder, item, result, index + 1)
                        }
                    }
            }
            // A failure stops the chain, and any images already added to item stay there.
            onError = {
                loadingLiveData.value = false
                uploadImageLiveData.value = holder.adapterPosition
                it.message?.let { it1 -> toast(it1) }
            }

        }
    }

    fun commitAfterSale(jsonArray: String, orderId: String) {
        Log.e("aa", jsonArray)
        rxHttpRequest {
            requestCode = "app/order/aftersale/submit"
            loadingMessage = "正在提交..."
            // The flag is set to true only once the await returns without an error.
            onRequest = {
                UserRepository.commitAfterSale(jsonArray, orderId).await()
                commitLiveData.value = true
            }
            onError = {
                commitLiveData.value = false
                toast(it.message)
            }
            setLoadingType(LoadingDialogEntity.DIALOG)
        }
    }
}
