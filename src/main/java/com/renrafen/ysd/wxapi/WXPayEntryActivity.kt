package com.renrafen.ysd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renrafen.ysd.data.event.WxResult
import com.renrafen.ysd.util.AppCache
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's reply to a payment: posted as WxResult(errCode, 0), where 0 means paid.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // An Intent that is not a WeChat reply calls no handler method, so the screen closes here.
        if (!WXAPIFactory.createWXAPI(this, AppCache.wxAppId).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxResult(resp.errCode, 0))
        }
        finish()
    }
}
