package com.renrafen.library.net.interception

import com.renrafen.library.util.XLog
import com.renrafen.library.util.logEnabled
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印请求与响应（受 setMvvmHelperLog 控制）
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!logEnabled) return chain.proceed(request)
        XLog.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        XLog.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms) ${response.peekBody(MAX_BODY).string()}")
        return response
    }

    companion object {
        private const val TAG = "LogInterceptor"
        private const val MAX_BODY = 1024L * 1024
    }
}
