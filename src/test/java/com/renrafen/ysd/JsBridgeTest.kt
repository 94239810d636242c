/*
 * Checks JsCommonActivity, which hosts a WebView, together with its bridge calls hSwitchTab,
 * hAppNavigateTo and hPrintBill, and that WebBean survives a Parcel. Pages open either from the
 * mine tab's workbench button or directly with the order-details URL. Each bridge call takes a
 * JSON string. Its effect is read from the next started activity, a toast, or the bytes sent to a
 * printer. For printing, a shadowed bonded Bluetooth device is set up so that its socket output
 * flows into a pipe the test drains.
 */
package com.renrafen.ysd

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Parcel
import android.webkit.WebSettings
import android.widget.TextView
import com.renrafen.library.ext.jsonToBean
import com.renrafen.ysd.app.api.H5Url
import com.renrafen.ysd.data.WebBean
import com.renrafen.ysd.order.addOrder
import com.renrafen.ysd.order.logIn
import com.renrafen.ysd.ui.goods.activity.GoodsDetailsActivity
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.order.activity.BluetoothDeviceListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.charset.Charset
import java.util.UUID

class JsBridgeTest : ServerTest() {
    /**
     * A getter, so that each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The driver opens the workbench page from the mine tab. */
    private fun openWorkbench(): JsCommonActivity {
        openMine().second.mViewBind.tvWorkbench.performClick()
        // Robolectric only records started intents, so the page is built by hand from the one the
        // tap started.
        return Robolectric.buildActivity(JsCommonActivity::class.java, nextStart(JsCommonActivity::class.java)).setup().get()
    }

    private fun openPage() = Robolectric.buildActivity(JsCommonActivity::class.java,
        Intent(app, JsCommonActivity::class.java).putExtra("url", H5Url.H5_URL_ORDER_DETAILS)).setup().get()

    @Test
    fun pageLoadsItsUrlWithTheToken() {
        logIn("13900139000")
        val page = openWorkbench()
        // The workbench URL has the driver's token appended to it.
        assertEquals(H5Url.H5_URL_WORKBENCH + server.byMobile("13900139000").token, shadowOf(page.mDataBind.mWebView).lastLoadedUrl)
        assertTrue(shadowOf(page.mDataBind.mWebView).lastLoadedUrl.startsWith("https://"))
        assertEquals("司机工作台", page.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun theBridgeStaysWithTheOpenedHostOverHttpsOnly() {
        logIn()
        val page = openPage()
        val web = page.mDataBind.mWebView
        val client = shadowOf(web).webViewClient
        // false lets the WebView load the URL itself; true means the app took it over and started
        // a viewer, as checked next.
        assertFalse(client.shouldOverrideUrlLoading(web, H5Url.H5_URL_ORDER_WAIT_PAY))
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/pay"))
        val browser = shadowOf(page).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://elsewhere.example/pay"), listOf(browser.action, browser.dataString))
        // The page may never load http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    @Test
    fun aPageRequestKeepsAllItsFieldsThroughAParcel() {
        // Every field is set, including those of the nested order, so a field left out of the
        // Parcel would show up as a mismatch.
        val bean = jsonToBean("""{"type":9,"id":"7","wxAppletId":"gh_1","description":"备注","order":{"orderId":"5","payUrl":"pay"}}""", WebBean::class.java)!!
        // setDataPosition(0) rewinds the Parcel; otherwise createFromParcel would start reading at
        // its end.
        val parcel = Parcel.obtain().apply { bean.writeToParcel(this, 0); setDataPosition(0) }
        val back = WebBean.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(9, "7", "gh_1", "备注", "5", "pay"), listOf(back.type, back.id, back.wxAppletId, back.description, back.order.orderId, back.order.payUrl))
    }

    @Test
    fun switchTabTwoShowsTheOrdersTab() {
        logIn()
        val page = openPage()
        // Type 2 maps to pager index 3 and navigationFour, both asserted below.
        page.hSwitchTab("""{"type":2}""")
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStart(MainActivity::class.java)).setup().get()
        assertEquals(3, main.mDataBind.mainViewPager.currentItem)
        assertEquals(R.id.navigationFour, main.mDataBind.mainNavigation.selectedItemId)
    }

    @Test
    fun appNavigateToOneOpensThatGoods() {
        logIn()
        val page = openPage()
        page.hAppNavigateTo("""{"type":1,"id":"105"}""")
        val goods = Robolectric.buildActivity(GoodsDetailsActivity::class.java, nextStart(GoodsDetailsActivity::class.java)).setup().get()
        waitFor { goods.mDataBind.tvGoodsName.text == server.goods["105"]!!.title }
        // A missing id is refused with a toast rather than opening the details page.
        page.hAppNavigateTo("""{"type":1}""")
        waitFor { ShadowToast.getTextOfLatestToast() == "商品不存在！" }
        // Type 3 has no handler and gets its own toast.
        page.hAppNavigateTo("""{"type":3,"id":"105"}""")
        waitFor { ShadowToast.getTextOfLatestToast() == "未定义类型" }
    }

    @Test
    fun printBillSendsTheOrdersGoodsToThePickedPrinter() {
        val order = addOrder(server.byMobile("13800138000"), "3", "102", "105").apply {
            // The address is filled because the wait below looks for its contact name in the
            // printed text.
            payTime = "2026-12-01 10:05:00"
            address = StubServer.Address().apply { contact = "李四"; mobile = "13800138000"; province = "江苏省"; city = "苏州市"; district = "姑苏区"; address = "人民路1号" }
        }
        // The same driver account that opens the workbench in pageLoadsItsUrlWithTheToken.
        logIn("13900139000")
        // Granted up front, so that the Bluetooth scan and connect calls are not refused for lack
        // of permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        val printer = bluetooth.getRemoteDevice("00:11:22:33:44:55")
        // Being bonded is what puts the device in the list that opens next.
        shadowOf(bluetooth).setBondedDevices(setOf(printer))
        // The printer's end of the socket, with room for the whole receipt.
        val sink = PipedInputStream(1 shl 16)
        // The socket's output is piped into sink, which is where the test reads the receipt from.
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(PipedOutputStream(sink))

        val page = openWorkbench()
        page.hPrintBill("""{"id":"${order.id}"}""")
        // Not connected yet: the device list, where the paired printer is picked.
        val pick = nextStart(BluetoothDeviceListActivity::class.java)
        val list = Robolectric.buildActivity(BluetoothDeviceListActivity::class.java, pick).setup().get()
        waitFor { list.mDataBind.rcView.findViewHolderForAdapterPosition(0) != null }
        list.mDataBind.rcView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picked device is handed back to the page by hand, because Robolectric does not
        // deliver activity results on its own.
        shadowOf(page).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)

        val sent = ByteArrayOutputStream()
        // The receipt bytes are decoded as GBK.
        val receipt = { String(sent.toByteArray(), Charset.forName("GBK")) }
        // Drains whatever is available on each poll; the pipe holds 1 shl 16 = 65536 bytes, and
        // draining keeps the writer from filling it.
        waitFor { while (sink.available() > 0) sent.write(sink.read()); receipt().contains("李四") }
        // Every goods title of the order must be on the receipt.
        assertTrue(order.goodsList.all { receipt().contains(it.title) })
        assertEquals("与打印机连接成功", ShadowToast.getTextOfLatestToast())
    }
}
