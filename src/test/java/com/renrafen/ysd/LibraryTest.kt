package com.renrafen.ysd

import android.widget.TextView
import com.renrafen.library.util.cache.DataCache
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.ui.mine.activity.AboutUsActivity
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.ConstantHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

/** The base library's rules, through the app's own screens and caches (issue 3). */
class LibraryTest : ServerTest() {

    private fun loadingText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.renrafen.library.R.id.base_loading_text)?.text?.toString()

    /** Whether a loading dialog with [text] was shown: a fast reply may close it before the call returns. */
    private fun loadingWasShown(text: String) = ShadowDialog.getShownDialogs().any {
        it.findViewById<TextView>(com.renrafen.library.R.id.base_loading_text)?.text?.toString() == text
    }

    @Test
    fun rxHttpRequestDeliversResultAndServerErrorWithLoading() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val vm = activity.mViewModel
        // Result: the code the server issued reaches the screen; the loading dialog shows, then closes.
        vm.sendSmsCode("13800138000")
        waitFor { activity.mDataBind.etValidateCode.text.isNotEmpty() }
        assertTrue(loadingWasShown("正在发送中....."))
        assertEquals(server.smsCodes["13800138000"], activity.mDataBind.etValidateCode.text.toString())
        assertNull(loadingText())
        // Error: the server refuses a wrong code; its message reaches onError, the loading closes.
        vm.login("13800138000", "000000", "")
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(loadingWasShown("登陆中....."))
        assertNull(loadingText())
        assertNull(vm.loginLiveData.value)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun clickNoRepeatDropsSecondClickInsideInterval() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = activity.mDataBind.btFinishCode // unchecked agreement: each accepted click toasts
        button.performClick()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun dataCacheKeepsValuesPerId() {
        AppCache.saveWxAppId("wx_saved")
        // Every AppCache call opens a new instance on the same id.
        assertEquals("wx_saved", AppCache.wxAppId)
        val user = DataCache.withID(ConstantHelp.getUserCacheFileName(), 1, ConstantHelp.getUserCacheEncrypt())
        assertNull(user.getStringData(ConstantHelp.getWxKey(), null))
        user.putData(ConstantHelp.getWxKey(), "wx_user")
        assertEquals("wx_saved", AppCache.wxAppId)
    }

    @Test
    fun finishAllActivityFinishesLiveActivities() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.onBackPressed() // LoginActivity finishes every activity on back
        assertTrue(about.isFinishing)
        assertTrue(login.isFinishing)
    }
}
