/*
 * Drives the order-confirmation screen end to end under Robolectric against the stub server that
 * ServerTest provides. prepare seeds a login, one default address and a cart line on the server.
 * open starts SubmitOrderActivity on that cart line and waits for the settlement to load. pickTime
 * and submit then work the delivery-time dialog and the pay-type radio buttons, and nextStarted
 * waits for the screen that follows. The helpers must run in that order, since each relies on
 * views or data the previous one made ready. The tests check the status screen that follows, the
 * order state left on the server and the order tab MainActivity is sent to on return.
 */
package com.renrafen.ysd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.ysd.data.response.AddressBean
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.order.OrderType
import com.renrafen.ysd.ui.order.activity.PayStatusActivity
import com.renrafen.ysd.ui.order.activity.SubmitOrderActivity
import com.renrafen.ysd.util.UserCache
import com.renrafen.ysd.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

class SubmitOrderTest : ServerTest() {
    /**
     * Seed user's mobile. prepare looks the user up by it, so it must match a user already on the
     * stub server.
     */
    private val mobile = "13800138000"

    /** Logs the seed user in, puts 5 of goods 102 in the cart and one address in [city]; returns the cart line id. */
    private fun prepare(city: String): String {
        // The id and token are cached before any screen opens, so requests the screen makes carry
        // this login.
        UserCache.saveUserId(server.byMobile(mobile).id)
        UserCache.saveUserToken(server.login(mobile))
        val userId = server.byMobile(mobile).id
        // Address 501 is the default one (isDefault = 1), which is the address open waits to see.
        // Only the city varies between tests, to hit or pass the Suzhou-only check.
        server.addresses.add(StubServer.Address().apply {
            id = "501"; this.userId = userId; contact = "张三"; this.mobile = "13700137000"; province = "江苏省"
            this.city = city; district = "虎丘区"; address = "金山路1号"; isDefault = 1
        })
        // Five of goods 102 make up the settlement the coin test prices at 34.00.
        val line = StubServer.CartLine().apply { id = "601"; this.userId = userId; goodsId = "102"; specId = "0"; num = 5 }
        server.carts.add(line)
        return line.id
    }

    /** Opens the screen on the cart line and waits for the settlement to show its address. */
    private fun open(cartId: String): SubmitOrderActivity {
        // The cart line id travels as the shopCartIds extra. Only one id is passed here.
        val intent = Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity::class.java)
            .putExtra("shopCartIds", cartId)
        val activity = Robolectric.buildActivity(SubmitOrderActivity::class.java, intent).setup().get()
        // The settlement arrives asynchronously, so the screen isn't ready for clicks until the
        // default address text appears.
        waitFor { activity.findViewById<TextView>(R.id.tv_address).text.contains("金山路1号") }
        return activity
    }

    /** Picks the first delivery date and the morning slot in the dialog. */
    private fun pickTime(activity: SubmitOrderActivity) {
        activity.findViewById<android.view.View>(R.id.layout_time).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val dates = dialog.findViewById<RecyclerView>(R.id.rc_date)
        // The date list fills in after the dialog shows. Eight rows is the full range it offers.
        waitFor { dates.childCount == 8 }
        // Row 0 is the earliest date, labelled as tomorrow in the second test.
        dates.getChildAt(0).performClick()
        dialog.findViewById<TextView>(R.id.tv_time_am).performClick()
        dialog.findViewById<TextView>(R.id.tv_commit).performClick()
    }

    /**
     * Checking the radio button sets the pay type without a click. The commit click then runs the
     * screen's own checks before any order is created.
     */
    private fun submit(activity: SubmitOrderActivity, payButton: Int) {
        activity.findViewById<RadioButton>(payButton).isChecked = true
        activity.findViewById<TextView>(R.id.tv_commit).performClick()
    }

    /** Waits for the toast; also lets the clicks' 500 ms guard pass before the next click. */
    private fun toastIs(text: String) {
        waitFor { ShadowToast.getTextOfLatestToast() == text }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call returns the next
     * start not yet consumed.
     */
    private fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun coinOrderShowsSuccessAndCreatesPaidOrder() {
        val activity = open(prepare("苏州市"))
        // The total is the settlement for the five units seeded by prepare.
        assertEquals("34.00", activity.findViewById<TextView>(R.id.tv_all_price).text.toString())
        assertEquals("果币支付（可用￥500.00）", activity.findViewById<RadioButton>(R.id.rb_gb).text.toString())
        pickTime(activity)
        assertTrue(activity.findViewById<TextView>(R.id.tv_time).text.endsWith("上午05:00~10:00"))
        // Coin payment settles on the server with no outside app, so the order is already paid
        // when the status screen opens.
        submit(activity, R.id.rb_gb)

        val result = nextStarted(activity)
        assertEquals(PayStatusActivity::class.java.name, result.component!!.className)
        // single() also proves that exactly one order was created.
        val order = server.orders.single()
        // "2" is the paid state here. The Alipay and WeChat tests leave "1".
        assertEquals("2", order.state)
        assertEquals("501", order.addressId)
        // The morning slot picked in pickTime starts at 05:00, and that start is stored on the
        // order.
        assertTrue(order.deliveryDateInner.endsWith(" 05:00:00"))
        // The ordered cart line is removed once the order exists.
        assertTrue(server.carts.isEmpty())

        // The status screen is built from the intent that was started, so its text comes from that
        // intent's extras.
        val status = Robolectric.buildActivity(PayStatusActivity::class.java, result).setup().get()
        assertEquals("恭喜您，支付成功", status.findViewById<TextView>(R.id.tv_status).text.toString())
        status.findViewById<TextView>(R.id.tv_return_home).performClick()
        val main = nextStarted(status)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // After a success, returning home opens the orders tab on ALL. The Alipay test shows a
        // failure choosing WAIT_PAY instead.
        assertEquals(OrderType.ALL, main.getSerializableExtra("orderType"))
    }

    @Test
    fun submitRefusesCityOutsideSuzhouThenAsksForTimeAndPayType() {
        // An address outside Suzhou makes the first commit fail on the city check.
        val activity = open(prepare("南京市"))
        val commit = activity.findViewById<TextView>(R.id.tv_commit)
        commit.performClick()
        toastIs("目前暂时只支持苏州地区")
        // No params were recorded for order creation, so the city is checked before any request
        // goes out.
        assertTrue(server.lastParams["app/order/create"] == null)

        // Another address picked on the address screen comes back as its result.
        activity.findViewById<android.view.View>(R.id.layout_address).performClick()
        // The address screen is started for a result, with isSelect set to true.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertTrue(pick.intent.getBooleanExtra("isSelect", false))
        val suzhou = AddressBean().apply { id = "502"; contact = "李四"; mobile = "13700137001"; province = "江苏省"; city = "苏州市"; district = "姑苏区"; address = "人民路2号" }
        // The picked AddressBean comes back as the "address" extra under RESULT_OK, as the address
        // screen would return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("address", suzhou))
        assertTrue(activity.findViewById<TextView>(R.id.tv_address).text.contains("人民路2号"))
        commit.performClick()
        // With a Suzhou address the next missing field is the time. The checks run city, then
        // time, then pay type.
        toastIs("请选择配送时间")

        // The dialog offers 8 dates from tomorrow and asks for a date, then a slot.
        activity.findViewById<android.view.View>(R.id.layout_time).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val dates = dialog.findViewById<RecyclerView>(R.id.rc_date)
        waitFor { dates.childCount == 8 }
        assertEquals("明日", dates.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        dialog.findViewById<TextView>(R.id.tv_commit).performClick()
        // Committing with nothing picked asks for a date before a slot.
        toastIs("请选择配送日期")
        // Clears the recorded toasts, so the next wait can only match a toast shown after this
        // point.
        ShadowToast.reset()
        dates.getChildAt(1).performClick()
        dialog.findViewById<TextView>(R.id.tv_commit).performClick()
        toastIs("请选择配送时间")
        dialog.findViewById<TextView>(R.id.tv_time_pm).performClick()
        dialog.findViewById<TextView>(R.id.tv_commit).performClick()
        // A date and a slot together let the commit close the dialog.
        assertFalse(dialog.isShowing)
        // The afternoon slot writes 13:00~17:00 into tv_time.
        assertTrue(activity.findViewById<TextView>(R.id.tv_time).text.endsWith("下午13:00~17:00"))

        commit.performClick()
        // No pay-type radio button is checked yet, so the pay-type check is the last one to fail.
        toastIs("请先选择支付方式")
    }

    @Test
    fun alipayAnswersUnpaidAndShowsFailureWithMemo() {
        val activity = open(prepare("苏州市"))
        pickTime(activity)
        // Under Robolectric the Alipay call answers unpaid, so the order stays created but unpaid.
        submit(activity, R.id.rb_zfb)

        val result = nextStarted(activity)
        assertEquals(PayStatusActivity::class.java.name, result.component!!.className)
        val status = Robolectric.buildActivity(PayStatusActivity::class.java, result).setup().get()
        assertEquals("支付宝支付服务不可用", status.findViewById<TextView>(R.id.tv_status).text.toString())
        // The order stays in state "1", unpaid, because the payment did not complete.
        assertEquals("1", server.orders.single().state)
        status.findViewById<TextView>(R.id.tv_return_home).performClick()
        // Returning from a failed payment opens the orders tab on WAIT_PAY.
        assertEquals(OrderType.WAIT_PAY, nextStarted(status).getSerializableExtra("orderType"))
    }

    @Test
    fun weChatReplyOfCancelShowsPayFailedAndMissingWeChatEndsOnFailure() {
        val cartId = prepare("苏州市")
        // This screen stays open as the one that receives WeChat's pay reply.
        val waiting = open(cartId)
        // WeChat's reply, sent the way WeChat sends it to the app's wxapi activity.
        val context = RuntimeEnvironment.getApplication()
        // errCode -2 is WeChat's user-cancel code. The bundle also carries a wx_token_key entry,
        // as WeChat's own sends do.
        MMessageActV2.send(context, MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = Bundle().also { PayResp().apply { errCode = -2 }.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // send started WXPayEntryActivity through the application context, so the entry screen is
        // built from the application's started intent.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        // The entry screen finishes as soon as it has passed the reply on.
        assertTrue(entry.get().isFinishing)
        // The cancel reaches the waiting SubmitOrderActivity, which starts the failure status with
        // a message and isSuccess false.
        val result = nextStarted(waiting)
        assertEquals(PayStatusActivity::class.java.name, result.component!!.className)
        assertEquals("支付失败", result.getStringExtra("message"))
        assertFalse(result.getBooleanExtra("isSuccess", true))

        // WeChat is not installed here: the order is made, then the failure screen says so.
        val activity = open(cartId)
        pickTime(activity)
        submit(activity, R.id.rb_wx)
        toastIs("您没有安装微信")
        assertEquals("您没有安装微信", nextStarted(activity).getStringExtra("message"))
        // The order is created before the WeChat check fails. It stays unpaid, and it is the only
        // one.
        assertEquals("1", server.orders.single().state)
    }
}
