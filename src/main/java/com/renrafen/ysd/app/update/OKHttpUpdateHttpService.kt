package com.renrafen.ysd.app.update

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.zhy.http.okhttp.OkHttpUtils

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

/**
 * XUpdate 的网络请求：用 OkHttpUtils 的 OkHttpClient 以表单 POST 版本检查参数
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val form = FormBody.Builder()
        params.forEach { (key, value) -> form.add(key, value.toString()) }
        val request = Request.Builder().url(url).post(form.build()).build()
        OkHttpUtils.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callBack.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) {
                        callBack.onSuccess(it.body?.string() ?: "")
                    } else {
                        callBack.onError(IOException("HTTP " + it.code))
                    }
                }
            }
        })
    }
}
