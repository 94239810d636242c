package com.renrafen.ysd.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.renrafen.library.net.LoadingDialogEntity
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.util.UserCache
import java.io.File

/**
 * Avatar upload and profile saving for PerfectInfoActivity and UserInfoActivity.
 */
class PerfectViewModel : BaseViewModel() {

    /**
     * The uploaded avatar URL, or null when the upload failed.
     */
    val userLogoLiveData = MutableLiveData<String>()

    /**
     * 0 once the profile is saved, -1 on failure.
     */
    val saveLiveData = MutableLiveData<Int>()

    /**
     * The type given to updateUserInfo (0 avatar, 1 nickname) once saved, -1 on failure. UserCache
     * already holds the new values when it is posted.
     */
    val updateLiveData = MutableLiveData<Int>()

    /**
     * showLoading false leaves the loading to the caller; a failure then also posts -1 to
     * updateLiveData, whose observer closes that loading.
     */
    fun uploadHeadImage(file: File, showLoading: Boolean = true) {
        rxHttpRequest {
            onRequest = {
                userLogoLiveData.value = UserRepository.uploadImage(file).await()
            }
            onError = {
                it.message?.toast()
                userLogoLiveData.value = null
                if (!showLoading) updateLiveData.value = -1
            }
            if (showLoading) {
                loadingType = LoadingDialogEntity.DIALOG
                loadingMessage = "上传中....."
            }
            requestCode = "app/common/upload/form"
        }
    }

    fun saveUserInfo(url: String, name: String, gender: String) = save(url, name, gender, saveLiveData, 0)

    /**
     * A null field is sent with the value UserCache holds.
     */
    fun updateUserInfo(userLogoUrl: String?, nickName: String?, userGender: String?, type: Int) = save(
        userLogoUrl ?: UserCache.getUserLogo(),
        nickName ?: UserCache.getUserNickname(),
        userGender ?: UserCache.getUserGender(),
        updateLiveData,
        type
    )

    /** Saves the profile on the server and in UserCache, then posts [done] to [result], or -1. */
    private fun save(url: String, name: String, gender: String, result: MutableLiveData<Int>, done: Int) {
        rxHttpRequest {
            onRequest = {
                UserRepository.saveUserInfo(url, name, gender).await()
                UserCache.saveUserLogo(url)
                UserCache.saveUserNickname(name)
                UserCache.saveUserGender(gender)
                result.value = done
            }
            onError = {
                it.message?.toast()
                result.value = -1
            }
            loadingType = LoadingDialogEntity.DIALOG
            loadingMessage = "保存中....."
            requestCode = "app/user/setInfo"
        }
    }
}
