/*
 * Covers the mine tab and the screens reached from it. Each test logs in, opens a screen, and
 * waits on the main looper for server replies before asserting. openMine starts MainActivity with
 * currPage 4 and returns it with its single resumed MineFragment. nextStart drains the
 * application's queue of started intents until one matches, and drops every intent it passes over.
 * The tests check user fields and order counts fetched after login, the invite QR code and its
 * copied link, a refresh on the first visit to the tab, and the service-phone dialog with its dial
 * intent.
 */
package com.renrafen.ysd

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.renrafen.ysd.order.addOrder
import com.renrafen.ysd.order.logIn
import com.renrafen.ysd.ui.dialog.ContactServiceDialog
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.main.fragment.MineFragment
import com.renrafen.ysd.ui.mine.activity.InviteActivity
import com.renrafen.ysd.util.QrCodeUtil
import com.renrafen.ysd.util.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.time.Duration

/** The mine tab opened in MainActivity, as the bottom navigation shows it. */
fun ServerTest.openMine(): Pair<MainActivity, MineFragment> {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("currPage", 4)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // Fragments attach after setup returns, so the wait polls until a MineFragment is resumed.
    // single() below then fails if there is none or more than one.
    waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
    return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
}

/** Waits for a start that [match]es, passing over any other start. */
fun ServerTest.nextStart(match: (Intent) -> Boolean): Intent {
    var hit: Intent? = null
    waitFor {
        // Each poll pulls intents off the queue until one matches or the queue is empty. Intents
        // passed over are consumed and cannot be read by a later call.
        hit = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(match)
        hit != null
    }
    return hit!!
}

/**
 * Matches on the component class name, so intents without a component, such as implicit ones,
 * never match.
 */
fun ServerTest.nextStart(type: Class<*>) = nextStart { it.component?.className == type.name }

class MineTest : ServerTest() {
    @Test
    fun mineTabShowsTheServersUserAndCounts() {
        // Changed on the server after login: only app/user/info can bring these.
        val driver = logIn("13900139000").apply {
            nickName = "王师傅二"; walletBalance = BigDecimal("12.50"); fruitCoin = BigDecimal("30"); integral = BigDecimal("88")
        }
        // Two orders with status "1" and one with status "2" must appear below as counts 2 and 1
        // on the wait-pay and wait-send badges.
        addOrder(driver, "1"); addOrder(driver, "1"); addOrder(driver, "2")
        val (main, mine) = openMine()
        val v = mine.mViewBind
        // Waits on both the nickname and the wait-pay badge, so the asserts below run only after
        // both kinds of data have arrived.
        waitFor { v.tvUserName.text == "王师傅二" && v.tvWaitPayNum.visibility == View.VISIBLE }
        assertEquals(listOf("邀请码:YSD002", "12.50", "30", "88"), listOf(v.tvInviteCode, v.tvAccount, v.tvGb, v.tvCoin).map { it.text.toString() })
        assertEquals("王师傅二", UserCache.getUserNickname())
        assertEquals(View.VISIBLE, v.layoutDrive.visibility)
        assertEquals(listOf("2", "1"), listOf(v.tvWaitPayNum, v.tvWaitSendNum).map { it.text.toString() })
        // No order was added with a third status, so that badge stays hidden instead of showing 0.
        assertEquals(View.GONE, v.tvWaitCommentNum.visibility)
        // An order shortcut shows the orders tab.
        v.tvWaitPay.performClick()
        // The shortcut switches MainActivity's own pager rather than starting a screen, so the
        // check reads main's page index.
        assertEquals(3, main.mDataBind.mainViewPager.currentItem)
    }

    @Test
    fun inviteQrDecodesToTheLinkWithTheUsersCode() {
        logIn()
        // The expected link is built from the server user's invite code, so both the QR code and
        // the clipboard must carry that code.
        val link = "http://h5.courier-app.example/register?inviteCode=" + server.byMobile("13800138000").inviteCode
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val qr = (invite.mDataBind.ivQrCode.drawable as BitmapDrawable).bitmap
        // getPixels copies the ARGB pixels row by row, with a stride of width, into the array that
        // RGBLuminanceSource reads.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // Decoding the rendered bitmap with zxing checks what the image itself encodes.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(link, decoded.text)
        // A view not yet measured gives no size, and no code.
        assertNull(QrCodeUtil.createQRCodeBitmap(link, 0, 0, "UTF-8", "L", "1", Color.BLACK, Color.WHITE))
        invite.mDataBind.tvCopyLink.performClick()
        val clipboard = invite.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aChangeAfterStartShowsOnTheFirstVisitOfTheMineTab() {
        val main = openMain()
        val mine = main.fragment<MineFragment>()
        // Waits until MineFragment has no request in flight, so a load begun at start cannot pick
        // up the nickname change made next.
        waitFor { mine.mViewModel.idle() }
        server.byMobile("13800138000").nickName = "果果二"
        // The nickname was changed on StubServer after the first load, so it can appear only
        // through a fetch made on this first visit to the tab.
        main.findViewById<View>(R.id.navigationFive).performClick()
        waitFor { mine.mViewBind.tvUserName.text == "果果二" }
    }

    @Test
    fun serviceDialogShowsTheServersPhone() {
        logIn()
        // Clearing the cached phone sends the first tap down the fetch path.
        UserCache.saveServicePhone(null)
        val mine = openMine().second
        val phone = server.config["KEFU_TEL"]
        // None cached: the first tap fetches and caches it, the next one shows it.
        mine.mViewBind.tvServiceCenter.performClick()
        waitFor { UserCache.getServicePhone() == phone }
        assertTrue(ShadowDialog.getShownDialogs().none { it is ContactServiceDialog })
        // Lets work posted by the first tap finish, and lets a second of looper time pass, before
        // the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        mine.mViewBind.tvServiceCenter.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("平台电话：$phone", dialog.findViewById<TextView>(R.id.tv_phone).text.toString())
        dialog.findViewById<View>(R.id.tv_call).performClick()
        // Matches on the dial action rather than a component, because the dial intent is implicit.
        val dial = nextStart { it.action == Intent.ACTION_DIAL }
        assertEquals(Intent.ACTION_DIAL to "tel:$phone", dial.action to dial.dataString)
    }
}
