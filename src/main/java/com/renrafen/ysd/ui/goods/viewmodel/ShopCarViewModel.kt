/*
 * Loads the shopping cart list, changes one item's quantity and deletes a cart entry through
 * rxHttpRequest, and publishes each outcome to its own LiveData. The quantity and delete results
 * are TreeMaps with "resultCode" set to 0 on success or -1 on error, plus the caller's "position",
 * so the observer can update the matching list row. A delete error also carries "message", and a
 * failed list load posts null.
 */
package com.renrafen.ysd.ui.goods.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.ShopCarBean
import com.renrafen.ysd.data.response.ShopCarListBean
import java.util.TreeMap

class ShopCarViewModel: BaseViewModel() {

    /**
     * Observers must handle null, which is posted when the list request fails.
     */
    val shopCarLiveData = MutableLiveData<ShopCarListBean?>()

    val updateNumLiveData = MutableLiveData<TreeMap<String,Int>>()

    val deleteLiveData = MutableLiveData<TreeMap<String,Any>>()

    fun getShopCarData(){
        rxHttpRequest {
            onRequest = {
                shopCarLiveData.value = UserRepository.getShopCarData().await()
            }
            onError = {
                shopCarLiveData.value = null
            }
            requestCode = "app/shopcart/list"
        }
    }

    fun updateGoodsNum(item: ShopCarBean,num:Int,position:Int){
        rxHttpRequest {
            onRequest = {
                UserRepository.updateGoodsNum(item.id,num).await()
                item.num = num
                val map = TreeMap<String,Int>()
                map["resultCode"] = 0
                map["position"] = position
                updateNumLiveData.value = map
            }
            onError = {
                val map = TreeMap<String,Int>()
                map["resultCode"] = -1
                map["position"] = position
                updateNumLiveData.value = map
            }
            loadingType = LoadingDialogEntity.DIALOG
            requestCode = "app/shopcart/update"
        }
    }

    fun deleteShopCarGoods(carId:String,position: Int){
        rxHttpRequest {
            onRequest = {
                UserRepository.deleteShopCarGoods(carId).await()
                val map = TreeMap<String,Any>()
                map["resultCode"] = 0
                map["position"] = position
                deleteLiveData.value = map
            }
            onError = {
                val map = TreeMap<String,Any>()
                map["resultCode"] = -1
                map["position"] = position
                map["message"] = it.message ?:"删除失败"
                deleteLiveData.value = map
            }
            loadingType = LoadingDialogEntity.DIALOG
            requestCode = "app/shopcart/delete"
        }
    }

}
