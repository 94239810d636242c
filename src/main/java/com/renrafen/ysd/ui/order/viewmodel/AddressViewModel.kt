/*
 * Backs the shipping-address screens: each public method starts one request through rxHttpRequest
 * and posts its outcome to a LiveData that the screen observes. Delete, add and update report both
 * success and failure as TreeMap messages on their own LiveData, so observers must read
 * "resultCode" (0 for success, -1 for failure) and, on failure, "message". Only the list fetch
 * sends its failure to errorLiveData.
 */
package com.renrafen.ysd.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.AddressListBean
import java.util.TreeMap

/**
 * 收货地址ViewModel
 */
class AddressViewModel : BaseViewModel() {

    val addressListLiveData = MutableLiveData<AddressListBean>()
    /**
     * Only getAddressList posts here, tagging the failure with the list request path so an
     * observer can tell which call failed.
     */
    val errorLiveData = MutableLiveData<TreeMap<String, Any>>()
    /**
     * Both outcomes carry the row position so the caller can act on that list index, while id is
     * included only on success.
     */
    val deleteLiveData = MutableLiveData<TreeMap<String, Any>>()
    val addLiveData = MutableLiveData<TreeMap<String, Any>>()
    val updateLiveData = MutableLiveData<TreeMap<String, Any>>()

    /**
     * 获取收货地址列表
     */
    fun getAddressList(showLoading: Boolean) {
        rxHttpRequest {
            // The list is posted only after await returns a value; a thrown error skips this
            // assignment and runs onError instead.
            onRequest = {
                addressListLiveData.value = UserRepository.getAddressList().await()
            }
            onError = {
                val treeMap = TreeMap<String, Any>()
                treeMap["resultCode"] = -1
                treeMap["requestCode"] = "app/address/list"
                treeMap["message"] = it.message ?: "获取收货地址失败"
                errorLiveData.value = treeMap
            }
            // When showLoading is false, loadingType is left unset here, so the list fetch can run
            // without a page-level loading state.
            if (showLoading) {
                loadingType = LoadingDialogEntity.PAGE
            }
            loadingMessage = "正在查询..."
            requestCode = "app/address/list"
        }
    }

    /**
     * 删除收货地址
     */
    fun deleteAddress(id:String,position:Int) {
        rxHttpRequest {
            // The success map is built only after await returns, so a failed delete never posts
            // resultCode 0.
            onRequest = {
                UserRepository.deleteAddress(id).await()
                val treeMap = TreeMap<String, Any>()
                treeMap["resultCode"] = 0
                treeMap["position"] = position
                treeMap["id"] = id
                deleteLiveData.value = treeMap
            }
            // When it.message is null, the fixed fallback text is used as the message.
            onError = {
                val treeMap = TreeMap<String, Any>()
                treeMap["resultCode"] = -1
                treeMap["position"] = position
                treeMap["message"] = it.message ?: "删除失败"
                deleteLiveData.value = treeMap
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "正在删除..."
            requestCode = "app/address/delete"
        }
    }

    /**
     * 添加收货地址
     */
    fun addAddress(
        province:String,
        city:String,
        district:String,
        address:String,
        contact:String,
        mobile:String,
        isDefault:Int
    ) {
        rxHttpRequest {
            // Success carries only resultCode 0, so nothing about the new address is sent back to
            // the observer.
            onRequest = {
                UserRepository.addAddress(province, city, district, address, contact, mobile, isDefault).await()
                val treeMap = TreeMap<String, Any>()
                treeMap["resultCode"] = 0
                addLiveData.value = treeMap
            }
            onError = {
                val treeMap = TreeMap<String, Any>()
                treeMap["resultCode"] = -1
                treeMap["message"] = it.message ?: "添加失败"
                addLiveData.value = treeMap
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "正在添加..."
            requestCode = "app/address/add"
        }
    }

    /**
     * 修改收货地址
     */
    fun updateAddress(
        id:String,
        province:String,
        city:String,
        district:String,
        address:String,
        contact:String,
        mobile:String,
        isDefault:Int
    ) {
        rxHttpRequest {
            // As with add, success posts only resultCode 0 and nothing about the updated fields.
            onRequest = {
                UserRepository.updateAddress(id,province, city, district, address, contact, mobile, isDefault).await()
                val treeMap = TreeMap<String, Any>()
                treeMap["resultCode"] = 0
                updateLiveData.value = treeMap
            }
            onError = {
                val treeMap = TreeMap<String, Any>()
                treeMap["resultCode"] = -1
                treeMap["message"] = it.message ?: "添加失败"
                updateLiveData.value = treeMap
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "正在更新..."
            // Each operation sets its own path-like requestCode, matching the tag the list call
            // also writes into its error map.
            requestCode = "app/address/update"
        }
    }
}
