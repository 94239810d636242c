/*
 * Loads one order's details through rxHttpRequest and shows a loading dialog while it runs. The
 * result, or null after a failure, goes to orderDetailsLiveData for the screen to observe.
 */
package com.renrafen.ysd.ui.js.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.OrderDetailsBean

class JsViewModel : BaseViewModel() {

    val orderDetailsLiveData: MutableLiveData<OrderDetailsBean> = MutableLiveData()


    fun getOrderDetails(orderId: String) {
        rxHttpRequest {
            onRequest = {
                orderDetailsLiveData.value = UserRepository.getOrderDetails(orderId).await()
            }
            // On failure the message is toasted and the LiveData is set to null, so observers must
            // accept a null order.
            onError = {
                toast(it.message)
                orderDetailsLiveData.value = null
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "正在请求订单数据"
            requestCode = "app/order/aftersale/selectGoods"
        }
    }

}
