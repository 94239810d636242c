package com.renrafen.library.ext

import androidx.lifecycle.viewModelScope
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.net.LoadingDialogEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * rxHttpRequest 的请求描述
 */
class HttpRequestDsl {

    /** 请求体，在主线程的协程中执行 */
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    /** 请求出错时回调 */
    var onError: ((Throwable) -> Unit)? = null

    /** 加载方式，见 LoadingDialogEntity 的常量，默认不显示加载 */
    @JvmField
    var loadingType = LoadingDialogEntity.NONE

    var loadingMessage = "请求网络中..."

    var requestCode = ""

    fun onRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    fun onError(block: (Throwable) -> Unit) {
        onError = block
    }

    fun setLoadingType(type: Int) {
        loadingType = type
    }
}

/**
 * 在 ViewModel 的协程作用域中执行请求：按 loadingType 显示加载，出错时回调 onError，结束后关闭加载
 */
fun <VM : BaseViewModel> VM.rxHttpRequest(block: HttpRequestDsl.() -> Unit) {
    val dsl = HttpRequestDsl().apply(block)
    val loading = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, true, dsl.requestCode)
    viewModelScope.launch {
        if (loading.loadingType != LoadingDialogEntity.NONE) loadingChange.value = loading
        try {
            dsl.onRequest.invoke(this)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            "${dsl.requestCode}: ${e.message}".logE()
            dsl.onError?.invoke(e)
        } finally {
            if (loading.loadingType != LoadingDialogEntity.NONE) loadingChange.value = loading.copy(isShow = false)
        }
    }
}
