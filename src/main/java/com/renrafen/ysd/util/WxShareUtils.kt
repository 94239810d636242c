/*
 * Shares a web page link with a title, description and thumbnail to a WeChat chat through the
 * WeChat Open SDK. shareWeb creates an API client for AppCache.wxAppId, stops with a toast when
 * WeChat is not installed, registers the app id, then wraps the page in a WXMediaMessage and sends
 * it as a SendMessageToWX request.
 */
package com.renrafen.ysd.util

import android.content.Context
import android.graphics.Bitmap
import com.renrafen.library.ext.toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxShareUtils {


    fun shareWeb(context: Context, webUrl: String?, title: String?, content: String?, bitmap: Bitmap?) {
        val api = WXAPIFactory.createWXAPI(context, AppCache.wxAppId)
        // The install check comes before registerApp, so nothing is registered or sent when WeChat
        // is missing.
        if (!api.isWXAppInstalled) {
            toast("您还没有安装微信")
            return
        }
        api.registerApp(AppCache.wxAppId)
        // 初始化一个WXWebpageObject对象
        val webpage = WXWebpageObject()
        // 填写网页的url
        webpage.webpageUrl = webUrl
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage).apply {
            // 填写网页标题
            this.title = title
            // 填写网页介绍
            this.description = content
            // 设置缩略图 bitmap
            this.setThumbImage(bitmap)
        }
        // 构造一个Req
        val req: SendMessageToWX.Req = SendMessageToWX.Req().apply {
            this.transaction = "webpage"
            this.message = msg
            // 试一试分享到会话试试（API为： WXSceneSession = 0）？分享到朋友圈试试（API为：WXSceneTimeline  = 1）？
            this.scene = SendMessageToWX.Req.WXSceneSession
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req)
    }


}
