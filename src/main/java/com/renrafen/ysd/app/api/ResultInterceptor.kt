/*
 * OkHttp interceptor that proceeds with the request and reads the whole response body into memory.
 * When the HTTP status equals NEED_LOGIN_CODE, it clears the stored user and opens the login
 * screen. It then returns a copy of the response with a new body built from the bytes it read,
 * because the original body can only be read once.
 */
package com.renrafen.ysd.app.api

import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.util.UserCache

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 服务响应结果拦截器，用于监听登录过期
 */
class ResultInterceptor : Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response
    {

        val resp =
            chain.proceed(chain.request())


        // Stays empty when the response has no body.
        var bodyBytes = ByteArray(0)

        // 获取到reponse bodyBytes为对应的响应信息，若要对数据进行解密，应当在此处进行数据解密。
        if (resp.body != null)
        {
            bodyBytes = resp.body!!.bytes()
        }
        // 解析响应
        if (isTokenExpired(resp))
        {
            //存在登录过期，则进行一些处理
            //清空用户信息
            UserCache.cleanUserInfo()
            //回到登录界面
            LoginActivity.startActivity()
        }

        val contentType: MediaType? = resp.body!!.contentType()
        // Keeps the original status and headers and replaces only the body.
        return resp.newBuilder()
            .body(ResponseBody.create(contentType, bodyBytes))
            .build()
    }

    /**
     * 判断是否登录过期
     *
     * @param resp response
     * @return true 登录过期
     */
    private fun isTokenExpired(resp: Response): Boolean
    {
        //此处可以先将 ResponseBody 转换成自己实现的 Response Bean,然后再做判断完成响应的操作
        return resp.code == NetUrl.NEED_LOGIN_CODE
    }
}
