/*
 * Backs an order-submission screen by running three independent requests through rxHttpRequest and
 * posting each result into MutableLiveData for the screen to observe. Each call sets its own
 * success and error handlers, a loading message and a request code. The address list, settlement
 * data for the given cart ids, and the created order each have their own LiveData. Settlement and
 * order failures go to separate error LiveData, while an address failure posts null.
 */
package com.renrafen.ysd.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.AddressListBean
import com.renrafen.ysd.data.response.SettleBean
import com.renrafen.ysd.data.response.SimpleOrderBean

class SubmitOrderViewModel : BaseViewModel() {

    // 地址列表
    val addressListLiveData = MutableLiveData<AddressListBean>()

    // 结算数据
    val settleLiveData = MutableLiveData<SettleBean>()
    /**
     * Receives the raw error message, which may be null, right after it is shown as a toast.
     */
    val settleErrorLiveData = MutableLiveData<String>()


    // 提交订单结果
    val orderLiveData = MutableLiveData<SimpleOrderBean>()
    /**
     * Always gets a non-null string, because a missing message falls back to the default text.
     */
    val orderErrorLiveData: MutableLiveData<String> = MutableLiveData()


    /** 获取地址列表 */
    fun getAddressList() {
        rxHttpRequest {
            onRequest = {
                addressListLiveData.value = UserRepository.getAddressList().await()
            }
            // Observers must expect a null bean here, since failure clears the value rather than
            // keeping the last list.
            onError = {
                addressListLiveData.value = null
            }
            loadingMessage = "正在查询..."
            requestCode = "app/address/list"
        }
    }

    /** 获取结算数据 */
    fun getSettleData(shopCartIds: String) {
        rxHttpRequest {
            onRequest = {
                settleLiveData.value = UserRepository.getSettleData(shopCartIds).await()
            }
            onError = {
                toast(it.message)
                settleErrorLiveData.value = it.message
            }
            loadingType = LoadingDialogEntity.PAGE
            loadingMessage = "正在查询..."
            requestCode = "app/order/confirm/query"
        }
    }

    /** 提交订单 */
    fun submitOrder(addressId: String,
                    deliveryDate: String,
                    deliveryDateInner: String,
                    payType: Int,
                    remark: String,
                    shopCartIds: String){
        rxHttpRequest {
            // A null response is replaced by an empty SimpleOrderBean, so success always posts a
            // non-null bean with payType set. The payType is sent to the server as a string but
            // stored on the bean as the original Int.
            onRequest = {
                orderLiveData.value =
                    UserRepository.submitOrder(
                        addressId,
                        deliveryDate,
                        deliveryDateInner,
                        payType.toString(),
                        remark,
                        shopCartIds
                    ).await()?.apply { this.payType = payType }
                        ?: SimpleOrderBean().apply { this.payType = payType }
            }
            onError = {
                orderErrorLiveData.value = it.message ?: "提交订单失败"
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = " 正在结算..."
            requestCode = "app/order/create"
        }
    }
}
