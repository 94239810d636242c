/*
 * Loads one page of orders for a given state through UserRepository and publishes the result to
 * orderLiveData for observers.
 */
package com.renrafen.ysd.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.OrderListBean

class OrderViewModel:BaseViewModel() {

    val orderLiveData = MutableLiveData<OrderListBean>()

    fun requestOrderList(state:String,pageIndex:Int,pageSize:Int = 10){
        rxHttpRequest {
            // The bean is tagged with the requested pageIndex before it is posted.
            onRequest = {
                val bean = UserRepository.requestOrderList(state,pageIndex,pageSize).await()
                bean.pageIndex = pageIndex
                orderLiveData.value = bean
            }
            // A failure posts null, so observers must handle a null value.
            onError = {
                orderLiveData.value = null
            }
            requestCode = "app/order/list"
        }

    }
}
