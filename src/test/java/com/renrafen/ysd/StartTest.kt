/*
 * Tests StartActivity's first-run flow: the privacy and permission panel, the permission request
 * through AndPermission, and which screen comes next. Before each test, bridge binds
 * AndPermission's BridgeService in-process and clears UserCache. After each test, tickAll selects
 * every entry of appPermissionList again, so an entry unticked in one test does not carry over to
 * the next. started skips intents that have no component. answerPermissions builds the
 * BridgeActivity that the request starts, grants or refuses what it asked for, and feeds the
 * result back. panel checks that the permission panel appears after start and that its agree
 * button fits on the screen.
 */
package com.renrafen.ysd

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renrafen.ysd.data.local.appPermissionList
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.ui.login.activity.StartActivity
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.UserCache
import com.yanzhenjie.permission.bridge.BridgeActivity
import com.yanzhenjie.permission.bridge.BridgeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's part of AndPermission: its bridge service, bound in the app's process. */
    @Before
    fun bridge() {
        // The bind returns the service's own binder, so the permission request is handled inside
        // the test's process.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BridgeService::class.java),
            Robolectric.setupService(BridgeService::class.java).onBind(Intent()))
        UserCache.cleanUserInfo() // the cache object outlives the test's application
    }

    @After
    fun tickAll() = appPermissionList.forEach { it.select = true }

    /** The next activity the app starts, skipping the system's own (the permission dialog). */
    private fun started(): Intent {
        var next: Intent? = null
        // Starts without a component are passed over and dropped from the queue.
        waitFor { next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }; next != null }
        return next!!
    }

    /** The system's permission dialog, answered by the user; returns what was asked. */
    private fun answerPermissions(grant: Boolean): Set<String> {
        val intent = started()
        assertEquals(BridgeActivity::class.java.name, intent.component!!.className)
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, intent).setup().get()
        val asked = shadowOf(bridge).lastRequestedPermission
        if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED, with one result for each
        // requested permission.
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { if (grant) 0 else -1 })
        return asked.requestedPermissions.toSet()
    }

    private fun panel(): StartActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The panel is hidden right after setup and appears later, so the wait below sees it
        // appear.
        assertEquals(View.GONE, start.mDataBind.layoutPermission.visibility)
        waitFor { start.mDataBind.layoutPermission.visibility == View.VISIBLE && start.mDataBind.rcPermission.childCount > 0 }
        // On this small screen the list scrolls and the buttons stay on the screen.
        assertTrue(start.mDataBind.tvAgree.bounds().bottom <= start.window.decorView.height)
        return start
    }

    @Test
    fun firstStartAsksConsentThenGoesToLogin() {
        val start = panel()
        val list = start.mDataBind.rcPermission
        // Row 2 may lie below the visible part of the small screen, so it is scrolled to and
        // awaited before its holder is used.
        list.scrollToPosition(2)
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.item_permission)!!.performClick() // untick location
        start.mDataBind.tvAgree.performClick()
        // With location unticked, only the three permissions still ticked are requested.
        assertEquals(setOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"),
            answerPermissions(true))
        // No user is cached, so consent leads on to LoginActivity.
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        assertTrue(start.isFinishing && AppCache.isAgreePrivacy())

        // Once consent is stored, a second start skips the panel and goes straight to login.
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        assertEquals(View.GONE, again.mDataBind.layoutPermission.visibility)
        assertTrue(again.isFinishing)
    }

    @Test
    fun declineShowsTheMessageAndRefusedPermissionsStillGoOn() {
        // A cached id and mobile make this user count as logged in, so the flow ends in
        // MainActivity rather than at login.
        UserCache.saveUserId("1"); UserCache.saveUserMobile("13800138000")
        val start = panel()
        start.mDataBind.tvNotAgree.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("\u60a8\u9700\u8981\u540c\u610f\u300a\u98de\u9e3d\u4f7f\u7528\u534f\u8bae\u3001\u9690\u79c1\u653f\u7b56\u300b\u65b9\u53ef\u4f7f\u7528\u672c\u8f6f\u4ef6",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(AppCache.isAgreePrivacy())

        start.mDataBind.tvAgree.performClick()
        // Refusing every permission must still lead on to the next screen.
        answerPermissions(false)
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        assertTrue(AppCache.isAgreePrivacy())
    }

    @Test
    fun aUserStillToBindAPhoneIsLoggedOut() {
        AppCache.saveAgreePrivacy(true)
        // A saved id with a wx open id but no mobile must be logged out and sent to login.
        UserCache.saveUserId("1"); UserCache.saveWxOpenId("wx_code")
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        assertFalse(UserCache.isLogin())
    }
}
