/*
 * Startup task that starts RxHttp with the shared OkHttpClient configuration and makes DEV_URL the
 * default domain for relative request paths.
 */
package com.renrafen.ysd.app

import com.renrafen.ysd.app.api.NetHttpClient
import com.renrafen.ysd.app.api.NetUrl
import com.effective.android.anchors.Task

import rxhttp.RxHttpPlugins

/**
 * 网络请求初始化
 */
class InitNetWork : Task(TASK_ID, true)
{
    companion object
    {
        const val TASK_ID = "1"
    }

    override fun run(name: String)
    {
        RxHttpPlugins.init(NetHttpClient.defaultOkHttpClient.build()).setDefaultDomain(NetUrl.DEV_URL)
    }
}
