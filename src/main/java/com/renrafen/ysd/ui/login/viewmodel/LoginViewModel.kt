/*
 * Checks phone and SMS-code input, then runs UserRepository calls to send a code, log in by phone,
 * log in with loginByWx's code, or bind a phone, and publishes each outcome through LiveData. Each
 * action validates first; on bad input it shows a toast, posts a failure value and returns without
 * any request. Otherwise rxHttpRequest awaits the repository call behind a loading dialog and
 * posts the result in onRequest, or a failure value in onError. Both login paths share
 * loginLiveData, so observers get null for a failure from either one.
 */
package com.renrafen.ysd.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.core.databinding.StringObservableField
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.data.response.UserInfo
import com.renrafen.ysd.util.StringUtil

class LoginViewModel : BaseViewModel() {

    var phoneNumber = StringObservableField()

    var smsCode = StringObservableField()

    /**
     * True once the server accepts the send request; false after a validation or request failure.
     */
    var smsLiveData = MutableLiveData<Boolean>()

    /**
     * Only set when getSmsCode returns a non-null value, which is posted as its toString().
     */
    val debugCodeData = MutableLiveData<String>()

    /**
     * Null means failure, whether from validation, the phone request or the loginByWx request.
     */
    val loginLiveData = MutableLiveData<UserInfo?>()

    /**
     * True on success and null on any failure; nothing else is ever posted.
     */
    val bindPhoneLiveData = MutableLiveData<Any>()

    /**
     * 发送验证码
     */
    fun sendSmsCode(mobile: String) {
        if (StringUtil.isEmpty(mobile)) {
            "手机号不能为空".toast()
            smsLiveData.value = false
            return
        }
        if (!StringUtil.isMobileNumber(mobile)) {
            "请输入正确的手机号".toast()
            smsLiveData.value = false
            return
        }
        // smsLiveData turns true before debugCodeData is posted, so a send observer runs before
        // the code arrives.
        rxHttpRequest {
            onRequest = {
                val debugCode = UserRepository.getSmsCode(mobile).await()
                smsLiveData.value = true
                debugCode?.let {
                    debugCodeData.value = it.toString()
                }
            }
            onError = {
                it.message?.toast()
                smsLiveData.value = false
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "正在发送中....."
            requestCode = "app/user/login/sms"
        }
    }

    /**
     * 使用手机号验证码登陆
     */
    fun login(mobile: String, code: String, inviteCode: String) {
        if (StringUtil.isEmpty(mobile)) {
            "手机号不能为空".toast()
            loginLiveData.value = null
            return
        }
        if (!StringUtil.isMobileNumber(mobile)) {
            "请输入正确的手机号".toast()
            loginLiveData.value = null
            return
        }
        // The code is only checked for emptiness; its length and format are left to the server.
        if (StringUtil.isEmpty(code)) {
            "验证码不能为空".toast()
            loginLiveData.value = null
            return
        }
        rxHttpRequest {
            onRequest = {
                val loginData = UserRepository.login(mobile, code, inviteCode).await()
                loginLiveData.value = loginData
            }
            onError = {
                it.message?.toast()
                loginLiveData.value = null
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "登陆中....."
            requestCode = "app/user/login"
        }
    }

    /**
     * 使用code登陆
     */
    fun loginByWx(code: String) {
        // No local checks, so an empty code still reaches the repository, and a failure shows up
        // only through onError.
        rxHttpRequest {
            onRequest = {
                val loginData = UserRepository.loginByWx(code).await()
                loginLiveData.value = loginData
            }
            onError = {
                it.message?.toast()
                loginLiveData.value = null
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "登陆中....."
            // Uses the same requestCode as the phone login.
            requestCode = "app/user/login"
        }
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(mobile: String, code: String, inviteCode: String) {
        if (StringUtil.isEmpty(mobile)) {
            "手机号不能为空".toast()
            bindPhoneLiveData.value = null
            return
        }
        if (!StringUtil.isMobileNumber(mobile)) {
            "请输入正确的手机号".toast()
            bindPhoneLiveData.value = null
            return
        }
        if (StringUtil.isEmpty(code)) {
            "验证码不能为空".toast()
            bindPhoneLiveData.value = null
            return
        }
        rxHttpRequest {
            onRequest = {
                UserRepository.bindPhone(mobile, code, inviteCode).await()
                bindPhoneLiveData.value = true
            }
            onError = {
                it.message?.toast()
                bindPhoneLiveData.value = null
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "绑定中....."
            requestCode = "app/user/login/wechat/bindMobile"
        }
    }
}
