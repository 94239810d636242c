/*
 * Startup task that prepares update checks. It first installs a shared OkHttpUtils client with
 * 20-second connect and read timeouts. It then configures XUpdate for POST checks in manual mode
 * on any network, sending versionCode and platform as common parameters, with
 * OKHttpUpdateHttpService making the requests.
 */
package com.renrafen.ysd.app

import com.renrafen.library.base.getAppContext
import com.renrafen.library.ext.toast
import com.renrafen.ysd.app.update.OKHttpUpdateHttpService
import com.effective.android.anchors.Task
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import com.zhy.http.okhttp.OkHttpUtils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * 用于检测是否能更新app版本
 */
class InitApkUpdate : Task(TASK_ID, false)
{
    companion object
    {
        // TaskCreator maps this ID to InitApkUpdate, and App adds it to the project without making
        // it an anchor.
        const val TASK_ID = "5"
    }

    override fun run(name: String)
    {
        OkHttpUtils.initClient(
            OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS).build()
        )
        XUpdate.get()
            .debug(true)
            .isWifiOnly(false)                               //设置是否只在wifi下检查版本更新
            .isGet(false)                                    //设置是否使用get请求检查版本
            .isAutoMode(false)                               //默认设置非自动模式，可根据具体使用配置
            .param("versionCode", UpdateUtils.getVersionCode(getAppContext()))      //设置默认公共请求参数
            .param("platform", "1")
            .setOnUpdateFailureListener { error -> //设置版本更新出错的监听
                if (error.code != 2004)
                {          //对不同错误进行处理，2004（没有新版本）不提示
                    // Every failure code other than 2004 is shown to the user as the error's text.
                    toast(error.toString())
                }
            }
            .supportSilentInstall(false)                     //设置是否支持静默安装
            .setIUpdateHttpService(OKHttpUpdateHttpService())           //这个必须设置！实现网络请求功能。
            .init(getAppContext())                           //这个必须初始化
    }
}
