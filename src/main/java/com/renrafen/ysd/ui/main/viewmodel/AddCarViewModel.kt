/*
 * Loads a goods detail record and adds goods to the shopping cart through rxHttpRequest,
 * publishing each outcome to LiveData fields that observers read. A failed detail load posts null
 * to goodsLiveData, while a failed cart add posts the error message to errorLiveData.
 */
package com.renrafen.ysd.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.GoodsDetailsBean
import com.renrafen.ysd.data.response.IdBean

class AddCarViewModel : BaseViewModel() {

    var goodsLiveData = MutableLiveData<GoodsDetailsBean>()
    var addCarLiveData = MutableLiveData<IdBean>()
    var errorLiveData = MutableLiveData<String>()

    fun getGoodsData(goodsId: String) {
        rxHttpRequest(this) {
            onRequest = {
                UserRepository.getGoodsData(goodsId).await().apply {
                    // Called before the value is set, so observers receive the bean only after
                    // updateSpec has run on it.
                    updateSpec()
                    goodsLiveData.value = this
                }
            }
            onError = {
                goodsLiveData.value = null
            }
            requestCode = "app/goods/detail"
        }
    }

    fun addToCar(goodsId: String, num: String, specId: String) {
        rxHttpRequest(this) {
            onRequest = {
                addCarLiveData.value =
                    UserRepository.addToCar(goodsId, num, specId).await()
            }
            onError = {
                errorLiveData.value = it.message
            }
            requestCode = "app/shopcart/add"
        }
    }
}
