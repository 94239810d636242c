/*
 * Fetches user info, one config value and a count bean through UserRepository, each inside an
 * rxHttpRequest block tagged with its own request code. Each result is written to one of three
 * LiveData fields for observers. On error, that field is reset to null.
 */
package com.renrafen.ysd.ui.main.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.code
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.MineNumBean
import com.renrafen.ysd.data.response.UserInfo

class MineViewModel : BaseViewModel() {

    /**
     * Null both before the first load and after a failed request, so observers must treat null as
     * "no data".
     */
    val userInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData()
    val phoneLiveData: MutableLiveData<String> = MutableLiveData()
    val mineNumLiveData: MutableLiveData<MineNumBean> = MutableLiveData()

    /**
     * 请求用户信息
     */
    fun requestUserInfo() {
        rxHttpRequest {
            onRequest = {
                userInfoLiveData.value = UserRepository.requestUserInfo().await()
                Log.e("1111", "请求成功==${userInfoLiveData.value}")
            }
            onError = { error ->
                userInfoLiveData.value = null
                error.code
                Log.e("1111", "请求失败==${error.message}")
            }
            requestCode = "app/user/info"
        }
    }

    /**
     * showLoading defaults to false, so the dialog loading type is set only when a caller asks for
     * it.
     */
    fun requestServicePhone(showLoading: Boolean = false) {
        rxHttpRequest {
            onRequest = {
                phoneLiveData.value =
                    UserRepository.querySingleConfig("KEFU_TEL").await()
            }
            onError = {
                phoneLiveData.value = null
            }
            if (showLoading) loadingType = LoadingDialogEntity.DIALOG
            requestCode = "app/config/single"
        }
    }

    fun requestMineNum() {
        rxHttpRequest {
            onRequest = {
                mineNumLiveData.value = UserRepository.requestMineNum().await()
            }
            onError = {
                mineNumLiveData.value = null
            }
            requestCode = "app/order/hintNum"
        }
    }

}
