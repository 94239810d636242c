/*
 * Creates the OkHttpClient.Builder that InitNetWork hands to RxHttp. It has a file-backed cookie
 * store in the external cache directory, 15-second connect, read and write timeouts, and the
 * header, log and result interceptors.
 */
package com.renrafen.ysd.app.api

import com.renrafen.library.base.getAppContext
import com.renrafen.library.net.interception.LogInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import rxhttp.wrapper.cookie.CookieStore

/**
 * 网络请求客户端OkHttpClient
 */
object NetHttpClient
{
    // As a getter, each read returns a new builder with new interceptor instances. OkHttp runs the
    // interceptors in the order they are added. Headers are therefore added before logging, and on
    // the way back ResultInterceptor sees the response first.
    val defaultOkHttpClient: OkHttpClient.Builder
        get()
        {
            return OkHttpClient.Builder()
                    .cookieJar(CookieStore(File(getAppContext().externalCacheDir, "RxHttpCookie")))
                    //设置全局连接超时时间
                    .connectTimeout(15, TimeUnit.SECONDS)
                    //设置全局读取超时时间
                    .readTimeout(15, TimeUnit.SECONDS)
                    //设置全局写入超时时间
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(HeadInterceptor())
                    .addInterceptor(LogInterceptor())
                    .addInterceptor(ResultInterceptor())
        }
}
