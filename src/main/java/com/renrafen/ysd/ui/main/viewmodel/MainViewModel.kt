/*
 * Fetches the shopping cart's total item count through rxHttpRequest and publishes it in
 * numLiveData. The value becomes null when the request fails, so observers must handle a missing
 * count.
 */
package com.renrafen.ysd.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.ShopCarNumBean

class MainViewModel : BaseViewModel() {

    var numLiveData = MutableLiveData<ShopCarNumBean?>()

    fun getShopCarNum() {
        rxHttpRequest {
            onRequest = {
                numLiveData.value = UserRepository.getShopCarNum().await()
            }
            onError = {
                numLiveData.value = null
            }
            requestCode = "app/shopcart/totalNum"
        }
    }
}
