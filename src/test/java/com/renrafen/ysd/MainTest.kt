/*
 * Drives MainActivity under Robolectric against StubServer after a user has been logged in through
 * UserRepository. logInByRepository fetches an SMS code and exchanges it for a user that UserCache
 * stores, so each test has a saved session before any activity is built. Each test then uses
 * waitFor, which pumps the main looper, until server replies have landed, and only then asserts on
 * views, dialogs or started intents. The tests cover the cart badge, the clear-task start into the
 * orders tab, the update prompt, and the start of PerfectInfoActivity for the 13600136000 account.
 */
package com.renrafen.ysd

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrafen.ysd.app.ext.showAddCar
import com.renrafen.ysd.data.repository.UserRepository
import com.renrafen.ysd.ui.login.activity.PerfectInfoActivity
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.UserCache
import com.xuexiang.xupdate.utils.UpdateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Logs [mobile] in through the app's own repository calls, as LoginActivity does. */
fun ServerTest.logInByRepository(mobile: String = "13800138000") = runBlocking {
    // The await result is cast to String, so getSmsCode must yield the code itself; login then
    // needs the same mobile and code, and the user it returns is saved so screens built later see
    // a session.
    val code = UserRepository.getSmsCode(mobile).await() as String
    UserCache.saveUser(UserRepository.login(mobile, code).await())
}

class MainTest : ServerTest() {
    private fun badge(activity: MainActivity) = activity.findViewById<TextView>(R.id.tv_badge_num)

    @Test
    fun cartBadgeCountsGoodsAddedToTheCart() {
        logInByRepository()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting until StubServer has received app/shopcart/totalNum makes the GONE check below
        // reflect the state after that request, not before it.
        waitFor { server.lastParams.containsKey("app/shopcart/totalNum") }
        assertEquals(View.GONE, badge(activity).visibility)
        for (goodsId in listOf("102", "105")) {
            activity.showAddCar(goodsId)
            val dialog = ShadowDialog.getLatestDialog()
            // The add-to-cart dialog fills in its goods later; clicking before its title matches
            // server.goods would act on a dialog that has not loaded yet.
            waitFor { dialog.findViewById<TextView>(R.id.tv_name).text == server.goods[goodsId]!!.title }
            dialog.findViewById<View>(R.id.tv_add_car).performClick()
            waitFor { !dialog.isShowing }
        }
        // Two adds, goods 102 and 105, must show as "2". The wait is needed because the new count
        // comes back from the server and does not appear at once.
        waitFor { badge(activity).visibility == View.VISIBLE && badge(activity).text == "2" }
        // Hidden while the cart tab is shown, back on another tab.
        activity.findViewById<View>(R.id.navigationThree).performClick()
        assertEquals(View.GONE, badge(activity).visibility)
        activity.findViewById<View>(R.id.navigationOne).performClick()
        assertEquals(View.VISIBLE, badge(activity).visibility)
    }

    @Test
    fun clearTaskStartShowsTheOrdersTabOnItsType() {
        logInByRepository()
        val context = RuntimeEnvironment.getApplication()
        MainActivity.startActivityAndClearTask(context, OrderType.WAIT_PAY)
        val intent = shadowOf(context).nextStartedActivity
        // Masking with the two flags checks only that both are set, so any other flags on the
        // intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<ViewPager>(R.id.view_page) != null }
        assertEquals(R.id.navigationFour, activity.findViewById<BottomNavigationView>(R.id.main_navigation).selectedItemId)
        // WAIT_PAY selects page 1 of view_page, and WAIT_SEND below selects page 2.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_page).currentItem)
        // Recreated, the screen still turns its orders tab to the type a later start names.
        val recreated = Robolectric.buildActivity(MainActivity::class.java, intent).setup().recreate()
        waitFor { recreated.get().findViewById<ViewPager>(R.id.view_page) != null }
        // The recreated instance gets a copy of the start intent with only orderType changed. The
        // page switch must therefore follow the new intent's extra, not state restored at
        // recreation.
        recreated.newIntent(Intent(intent).putExtra("orderType", OrderType.WAIT_SEND))
        assertEquals(2, recreated.get().findViewById<ViewPager>(R.id.view_page).currentItem)
    }

    @Test
    fun updatePromptOnlyForANewerServerVersion() {
        logInByRepository()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // StubServer reports 1.1.0, which is newer than the installed build, so a prompt naming it
        // must appear.
        assertTrue(prompt.title.contains("1.1.0"))
        assertEquals(server.version["upgradeDesc"].asString, prompt.message)

        // Reset so that the null check below sees only a dialog from the second start, not the
        // first prompt.
        ShadowAlertDialog.reset()
        val installed = UpdateUtils.getVersionCode(RuntimeEnvironment.getApplication())
        // Setting versionNum to the installed code makes the server version equal rather than
        // newer, so no prompt should follow.
        server.version.addProperty("versionNum", installed)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting until the remote version is cached shows that the check ran. Otherwise the null
        // assert could pass only because the reply had not arrived yet.
        waitFor { AppCache.getRemoteVersion() == installed }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun userWithoutNicknameIsSentToCompleteTheProfile() {
        logInByRepository("13600136000")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the first started activity is read, so PerfectInfoActivity must be the first thing
        // MainActivity starts.
        assertEquals(PerfectInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
