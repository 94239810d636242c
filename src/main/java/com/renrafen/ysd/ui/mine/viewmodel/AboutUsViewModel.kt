/*
 * Fetches the single config value stored under the key KEFU_TEL and exposes it through
 * phoneLiveData, which observers read as the service phone number.
 */
package com.renrafen.ysd.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.ysd.data.repository.UserRepository

/**
 * <pre>
 *     desc   : 关于我们
 * </pre>
 */
class AboutUsViewModel : BaseViewModel() {

    val phoneLiveData = MutableLiveData<String>()

    fun requestServicePhone() {
        rxHttpRequest {
            onRequest = {
                phoneLiveData.value = UserRepository.querySingleConfig("KEFU_TEL").await()
            }
            // A failed request publishes null, so observers must treat null as no number being
            // available.
            onError = {
                phoneLiveData.value = null
            }
            requestCode = "app/config/single"
        }
    }
}
