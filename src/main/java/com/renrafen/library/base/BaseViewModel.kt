package com.renrafen.library.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrafen.library.net.LoadingDialogEntity

/**
 * ViewModel 基类：rxHttpRequest 通过 loadingChange 通知界面显示或关闭加载
 */
open class BaseViewModel : ViewModel() {

    val loadingChange = MutableLiveData<LoadingDialogEntity>()
}
