/*
 * OkHttp interceptor that rebuilds each outgoing request with a token header read from UserCache
 * and a device header of "Android", then passes it down the chain.
 */
package com.renrafen.ysd.app.api

import com.renrafen.ysd.util.UserCache

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为请求添加公共请求头
 */
class HeadInterceptor : Interceptor
{

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response
    {
        val builder = chain.request()
            .newBuilder()

        builder.addHeader("token", UserCache.getUserToken())

        builder.addHeader("device", "Android")
        return chain.proceed(builder.build())
    }
}
