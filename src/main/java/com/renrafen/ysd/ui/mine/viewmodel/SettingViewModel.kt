/*
 * Requests account deletion through UserRepository and reports the outcome as a Boolean in
 * destroyLiveData, with a loading dialog shown while the request runs.
 */
package com.renrafen.ysd.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository

/**
 * <pre>
 *     desc   :设置页面
 * </pre>
 */
class SettingViewModel : BaseViewModel() {

    val destroyLiveData = MutableLiveData<Boolean>()

    fun destroyAccount() {
        rxHttpRequest {
            onRequest = {
                UserRepository.destroyAccount().await()
                destroyLiveData.value = true
            }
            onError = {
                toast(it.message)
                destroyLiveData.value = false
            }
            loadingType = LoadingDialogEntity.DIALOG
            requestCode = "app/user/logout"
        }
    }
}
