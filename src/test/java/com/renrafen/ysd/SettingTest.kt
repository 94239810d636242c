/*
 * Exercises SettingActivity's rows: logout, account deletion, cache clearing, the version check
 * and the feedback page. confirm checks the question in a confirm dialog and presses its positive
 * button. assertLoginAlone checks that the next start is LoginActivity with both NEW_TASK and
 * CLEAR_TASK set, so no screen stays beneath it. Tests that need a user go through
 * logInByRepository first, so StubServer and UserCache agree on who is logged in.
 */
package com.renrafen.ysd

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.mine.activity.SettingActivity
import com.renrafen.ysd.util.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

class SettingTest : ServerTest() {
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Answers the app's confirm dialog with "确定" after checking its question. */
    private fun confirm(message: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the button before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertLoginAlone(from: Activity) {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val clear = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking keeps only the two flags, so any other flags on the intent do not affect the
        // check.
        assertEquals(clear, next.flags and clear)
    }

    @Test
    fun logOutLeavesLoginAlone() {
        logInByRepository()
        // MainActivity is built first so the test can see that logout finishes it too, not just
        // the settings screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = settings()
        assertEquals("退出当前账号", activity.findViewById<TextView>(R.id.tv_logout).text)
        activity.click(R.id.tv_logout)
        confirm("确定退出当前账户吗？")
        assertFalse(UserCache.isLogin())
        assertTrue(main.isFinishing)
        assertTrue(activity.isFinishing)
        assertLoginAlone(activity)

        // Without a user the button logs in instead.
        val loggedOut = settings()
        assertEquals("登    录", loggedOut.findViewById<TextView>(R.id.tv_logout).text)
        loggedOut.click(R.id.tv_logout)
        assertEquals(LoginActivity::class.java.name, shadowOf(loggedOut).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletedAccountIsGoneAndTheMobileSignsUpAgain() {
        logInByRepository("13700137000")
        val oldId = UserCache.getUserId()
        val activity = settings()
        activity.click(R.id.layout_destroy)
        confirm("账号注销后不可恢复，确认注销账号吗？")
        // Deletion waits on a server reply, so the finish is awaited instead of asserted at once.
        waitFor { activity.isFinishing }
        assertNull(server.byMobile("13700137000"))
        assertFalse(UserCache.isLogin())
        assertLoginAlone(activity)

        logInByRepository("13700137000")
        // Signing up again with the same mobile must give a new id, which shows the deleted record
        // was not reused.
        assertNotEquals(oldId, UserCache.getUserId())
        assertEquals(UserCache.getUserId(), server.byMobile("13700137000").id)
    }

    @Test
    fun clearingTheCacheShowsZero() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pictures.tmp")
        // 3 * 1024 bytes is exactly 3 KB and shows as "3.00 KB", while the cleared cache shows "0
        // KB" with no decimals.
        file.writeBytes(ByteArray(3 * 1024))
        val activity = settings()
        assertEquals("3.00 KB", activity.findViewById<TextView>(R.id.tv_cache).text)
        activity.click(R.id.layout_clean_cache)
        confirm("确定清除缓存吗")
        assertEquals("0 KB", activity.findViewById<TextView>(R.id.tv_cache).text)
        assertFalse(file.exists())
    }

    @Test
    fun versionRowPromptsForANewerVersionAndFeedbackOpensItsPage() {
        logInByRepository()
        val activity = settings()
        // The installed version reads 1.0.0 here, older than the 1.1.0 that the check below finds
        // on the server.
        assertEquals("1.0.0", activity.findViewById<TextView>(R.id.tv_version).text)
        activity.click(R.id.layout_version)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.contains("1.1.0"))
        // A new settings screen shows the newer version found by the check, so the result outlives
        // the screen that ran it.
        assertEquals("有新版本 1.1.0", settings().findViewById<TextView>(R.id.tv_new_version).text)

        activity.click(R.id.layout_suggest)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(JsCommonActivity::class.java.name, page.component!!.className)
        // The feedback page's URL must carry the current user token as a query parameter.
        assertTrue(page.getStringExtra("url")!!.endsWith("/suggest?token=" + UserCache.getUserToken()))
    }
}
