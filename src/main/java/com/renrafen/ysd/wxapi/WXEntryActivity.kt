package com.renrafen.ysd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renrafen.ysd.data.event.WxResult
import com.renrafen.ysd.util.AppCache
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's reply to login and share requests. A granted login is posted as WxResult(code,
 * errCode, 1); other replies only close this screen.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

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
        // A refused or cancelled login carries no code, and LoginActivity sends every posted code.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WxResult(resp.code, resp.errCode, 1))
        }
        finish()
    }
}
