/*
 * Drives LoginActivity, the WeChat entry activity and BindPhoneActivity against the stub server:
 * an SMS login, the refusals of its checks, and a WeChat login that binds a phone with an invite
 * code. open records each controller, and close tears them all down after each test. tap idles the
 * main looper for 600 ms before clicking, so the screen's repeat-click guard lets the click
 * through. started polls until an activity start has been recorded.
 */
package com.renrafen.ysd

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.renrafen.ysd.databinding.ActivityLoginBinding
import com.renrafen.ysd.ui.login.activity.BindPhoneActivity
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.util.UserCache
import com.renrafen.ysd.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller built by open, so close can pause, stop and destroy each one.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** Screens left open would stay subscribed to EventBus, which outlives the test. */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun started(): Intent {
        var next: Intent? = null
        // Polls, because the start may follow an asynchronous server reply.
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /** A user's tap, past the screen's guard against repeated taps. */
    private fun tap(view: View) {
        // 600 ms is more than the gap the guard needs; without it a second tap in quick succession
        // would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun ActivityLoginBinding.fillPhoneAndCode(mobile: String) {
        // Characters are appended one at a time, so the field's formatting runs on each key, which
        // gives "138 0013 8000".
        mobile.forEach { etAccount.append(it.toString()) }
        tap(tvGetValidateCode)
        waitFor { etValidateCode.text.isNotEmpty() }
    }

    @Test
    fun smsLoginEndsInMainWithTheUserSaved() {
        UserCache.cleanUserInfo()
        val login = open(LoginActivity::class.java)
        login.mDataBind.run {
            // The button stays disabled until a code has been received.
            assertTrue(!btFinishCode.isEnabled)
            fillPhoneAndCode("13800138000")
            assertEquals("138 0013 8000", etAccount.text.toString())
            assertEquals(server.smsCodes["13800138000"], etValidateCode.text.toString())
            toast("发送成功")
            assertTrue(btFinishCode.isEnabled)
            // The agreement box must be checked, or the login is refused.
            cbPrivacyHint.isChecked = true
            tap(btFinishCode)
        }
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        assertTrue(login.isFinishing)
        // The stub server's user with this mobile has id "1".
        assertEquals("1", UserCache.getUserId())
        assertEquals(server.users["1"]!!.token, UserCache.getUserToken())
    }

    @Test
    fun checksRefuseWithTheirMessages() {
        val b = open(LoginActivity::class.java).mDataBind
        "1380013800".forEach { b.etAccount.append(it.toString()) }
        b.etValidateCode.setText("123456")
        // The number has only 10 digits, yet the agreement check is the one that refuses first.
        tap(b.btFinishCode)
        toast("请先阅读并同意 示例应用 《用户服务协议》")
        b.cbPrivacyHint.isChecked = true
        // With the agreement accepted, WeChat login is refused next because WeChat is not
        // installed here.
        tap(b.ivLoginVx)
        toast("您没有安装微信")
        tap(b.btFinishCode)
        toast("请输入正确的手机号")
        // Reset, so that the next wait cannot be satisfied by the same message from before.
        ShadowToast.reset()
        tap(b.tvGetValidateCode)
        toast("请输入正确的手机号")
        // No refused tap reached the server.
        assertTrue(server.lastParams.isEmpty())

        // The eleventh digit makes the number valid, but no code was requested for it.
        b.etAccount.append("0") // a right number, but no code was asked for it
        tap(b.btFinishCode)
        toast("请先获取验证码")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun weChatLoginWithoutAMobileBindsAPhoneWithTheInviteCode() {
        open(LoginActivity::class.java)
        // WeChat's reply, sent the way WeChat sends it to the app's wxapi activity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            // The auth response carries code "c0de" plus the token key that the SDK's receiving
            // side reads.
            bundle = Bundle().also { SendAuth.Resp().apply { code = "c0de" }.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // The entry activity finishes as soon as it has handled the reply.
        assertTrue(open(WXEntryActivity::class.java, started()).isFinishing)
        val bind = started()
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        // The stored open id is "wx_" followed by the code.
        assertEquals("wx_c0de", UserCache.getWxOpenId())

        open(BindPhoneActivity::class.java, bind).mDataBind.run {
            "13700137000".forEach { etPhone.append(it.toString()) }
            tap(tvGetValidateCode)
            waitFor { etValidateCode.text.isNotEmpty() }
            // The invite code ties the new user to inviter "2", which is checked below.
            etInvite.setText("YSD002")
            tap(btFinish)
        }
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        val user = server.byMobile("13700137000")
        assertEquals("wx_c0de", user.openid)
        assertEquals("2", user.inviteUserId)
    }
}
