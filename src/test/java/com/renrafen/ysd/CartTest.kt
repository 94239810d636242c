/*
 * Opens ShopCartActivity, or the main screen's cart tab, in Robolectric against the test server,
 * and checks the cart fragment's rows, total and checkout against server.carts and the server's
 * last request. The cases cover totals over ticked lines, quantity and delete calls reaching the
 * server, and a reload after the cart was emptied elsewhere. They also cover a line added after
 * start showing on the first tab visit, the checkout minimum with the ticked ids, and the unpaid
 * difference-order dialog.
 */
package com.renrafen.ysd

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renrafen.ysd.databinding.FragmentShopCarBinding
import com.renrafen.ysd.ui.goods.activity.ShopCartActivity
import com.renrafen.ysd.ui.main.fragment.ShopCarFragment
import com.renrafen.ysd.ui.order.activity.SubmitOrderActivity
import com.renrafen.ysd.util.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.math.BigDecimal
import java.time.Duration

class CartTest : ServerTest() {

    private lateinit var controller: ActivityController<ShopCartActivity>
    /**
     * A getter, so after recreate it returns the new activity.
     */
    private val page get() = controller.get()
    private fun carts() = page.supportFragmentManager.fragments.filterIsInstance<ShopCarFragment>()

    /** With logIn, logs in with cart lines 101/5斤装 x2 (59.80), 102 x1 (6.80) and the sold-out 103/9斤装 x1, then opens the cart. */
    private fun openCart(logIn: Boolean = true): FragmentShopCarBinding {
        if (logIn) {
            UserCache.saveUserToken(server.login("13800138000"))
            val user = server.byMobile("13800138000").id
            // Cart ids follow the list order, 1 to 3, and only the first line has quantity 2.
            listOf("101" to "1011", "102" to "0", "103" to "1032").forEachIndexed { i, (goods, spec) ->
                server.carts.add(StubServer.CartLine().apply { id = "${i + 1}"; userId = user; goodsId = goods; specId = spec; num = if (i == 0) 2 else 1 })
            }
        }
        controller = Robolectric.buildActivity(ShopCartActivity::class.java).setup()
        val fragment = carts().single()
        // The cart loads when the page is made and again when it shows: both answer before the test goes on.
        waitFor { fragment.mViewModel.idle() && (!logIn || fragment.mViewBind.rcShopCar.findViewHolderForAdapterPosition(2) != null) }
        return fragment.mViewBind
    }

    private fun FragmentShopCarBinding.row(i: Int) = rcShopCar.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun selectAllTotalsOnlySellableLines() {
        val bind = openCart()
        bind.tvAllSelect.performClick()
        // 59.80 + 6.80 = 66.60, shown as 66.6; the sold-out line adds nothing.
        assertEquals("66.6", bind.tvAllPrice.text.toString())
    }

    @Test
    fun quantityAndDeleteChangeServerCart() {
        val bind = openCart()
        bind.row(0).findViewById<View>(R.id.ic_plus).performClick()
        // Plus on the first row sends quantity 2 + 1 = 3.
        waitFor { server.carts[0].num == 3 }
        // A quantity the server refuses (over the stock of 100) puts the row back.
        bind.row(1).findViewById<EditText>(R.id.et_input).setText("101")
        // Waits both for the refused request carrying 101 and for the row to show 1 again.
        waitFor { server.lastParams["app/shopcart/update"]?.get("num") == "101" && bind.row(1).findViewById<EditText>(R.id.et_input).text.toString() == "1" }
        assertEquals(1, server.carts[1].num)
        bind.row(2).findViewById<TextView>(R.id.iv_delete).performClick()
        waitFor { bind.rcShopCar.adapter!!.itemCount == 2 }
        assertEquals(listOf("1", "2"), server.carts.map { it.id })
        // Emptied, the cart's empty view covers the old total and 结算.
        for (left in 1 downTo 0) {
            bind.row(left).findViewById<TextView>(R.id.iv_delete).performClick()
            waitFor { bind.rcShopCar.adapter!!.itemCount == left }
        }
        assertTrue(server.carts.isEmpty())
        assertEquals(View.VISIBLE, bind.layoutEmpty.visibility)
        for (v in listOf(bind.tvAllPrice, bind.tvCommit)) assertTrue(bind.layoutEmpty.bounds().contains(v.bounds()))
    }

    @Test
    fun aReloadOfAnEmptiedCartDropsItsLinesAndARecreatedPageHoldsOneCart() {
        val bind = openCart()
        // Ticking everything first means a stale selection would show in the total after the
        // reload.
        bind.tvAllSelect.performClick()
        // Ordered from another screen: back on the cart, nothing of the old lines is left to settle.
        server.carts.clear()
        // Pausing and then resuming makes the fragment load the cart again.
        controller.pause().resume()
        waitFor { bind.layoutEmpty.visibility == View.VISIBLE }
        assertEquals(0, bind.rcShopCar.adapter!!.itemCount)
        assertEquals("0.0", bind.tvAllPrice.text.toString())
        // recreate must not leave a restored fragment beside a new one.
        controller.recreate()
        assertEquals(1, carts().size)
    }

    @Test
    fun aLineAddedAfterStartShowsOnTheFirstVisitOfTheCartTab() {
        val main = openMain()
        val cart = main.fragment<ShopCarFragment>()
        // The tab's first load finds an empty cart before the line is added.
        waitFor { cart.mViewModel.idle() && cart.mViewBind.layoutEmpty.visibility == View.VISIBLE }
        server.carts.add(StubServer.CartLine().apply { id = "1"; userId = server.byMobile("13800138000").id; goodsId = "106"; specId = "0"; num = 1 })
        // navigationThree switches to the cart tab, whose first visit must load the cart again to
        // show goods 106.
        main.findViewById<View>(R.id.navigationThree).performClick()
        waitFor { cart.mViewBind.rcShopCar.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_goods_name)?.text == "奶油生菜" }
    }

    @Test
    fun checkoutNeedsMinimumThenOpensSubmitOrderWithTickedIds() {
        val bind = openCart()
        // Before any tick the minimum check answers; ticking the first two rows, 66.60 in all,
        // clears it.
        bind.tvCommit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "至少需要20元才能下单" }
        bind.row(0).findViewById<View>(R.id.iv_select_btn).performClick()
        bind.row(1).findViewById<View>(R.id.iv_select_btn).performClick()
        // Lets posted work run and a second pass before the next checkout click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        bind.tvCommit.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(SubmitOrderActivity::class.java.name, next.component!!.className)
        // The ticked lines' cart ids go to SubmitOrderActivity joined by commas.
        assertEquals("1,2", next.getStringExtra("shopCartIds"))
    }

    @Test
    fun unpaidDifferenceOrderStopsCheckoutOnlyWhenTheServerNamesOne() {
        // With no minimum, only the difference-order check or the tick check can stop checkout.
        server.orderRequireMoney = BigDecimal.ZERO
        // A failed load (no user) names no difference order: an untouched cart asks for ticks.
        val failed = openCart(logIn = false)
        assertEquals(View.VISIBLE, failed.layoutEmpty.visibility)
        failed.tvCommit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请勾选需要购买的商品" }
        assertNull(ShadowDialog.getLatestDialog())

        // A difference order of 10 that the next, logged-in load can name.
        server.orders.add(StubServer.Order().apply { id = 9; userId = "1"; extSettleMoney = BigDecimal.TEN })
        val bind = openCart()
        bind.row(0).findViewById<View>(R.id.iv_select_btn).performClick()
        bind.tvCommit.performClick()
        // A tick together with a named difference order brings up the dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("您当前存在未支付差价订单，需要先支付差价订单才能继续下单", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
