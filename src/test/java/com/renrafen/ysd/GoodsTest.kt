/*
 * Exercises the goods details screen, its add-to-cart dialog and the new-goods list against the
 * stub server. Pages are built from an Intent carrying "goodsId". logIn puts the server's token
 * and user id into UserCache for the cart calls. openAddCar first waits for the goods name and
 * then for the spec list, so its clicks land on laid-out rows. Results are read from views,
 * toasts, the started-activity queue and server.carts.
 */
package com.renrafen.ysd

import android.content.Intent
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.renrafen.ysd.ui.dialog.AddCarDialog
import com.renrafen.ysd.ui.goods.activity.GoodsDetailsActivity
import com.renrafen.ysd.ui.goods.activity.NewGoodsActivity
import com.renrafen.ysd.util.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class GoodsTest : ServerTest() {

    /**
     * A null id is passed through as a null extra, which is the case
     * detailsRefuseMissingAndUnknownGoods checks.
     */
    private fun details(id: String?) = Robolectric.buildActivity(GoodsDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity::class.java).putExtra("goodsId", id)).setup().get()

    private fun logIn() {
        UserCache.saveUserToken(server.login("13800138000"))
        // Both the token and the user id are stored, keyed by the same test mobile.
        UserCache.saveUserId(server.byMobile("13800138000").id)
    }

    /** Opens the add-to-cart dialog from the details page and waits for its goods. */
    private fun openAddCar(page: GoodsDetailsActivity): AddCarDialog {
        // The dialog is opened only after the details reply has filled the page.
        waitFor { page.mDataBind.tvGoodsName.text.isNotEmpty() }
        page.mDataBind.tvAddCar.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AddCarDialog
        waitFor { (dialog.addCarBinding!!.rcSpace.adapter?.itemCount ?: 0) > 0 }
        return dialog
    }

    @Test
    fun detailsShowGoodsWithSmallDecimalsChartAndComment() {
        // A price with no decimals checks that the page pads it to two places.
        server.goods["101"]!!.salesPrice = "12"
        val page = details("101")
        waitFor { page.mDataBind.tvGoodsName.text == "烟台红富士苹果" }
        val price = page.mDataBind.tvPrice.text as Spanned
        assertEquals("12.00", price.toString())
        val span = price.getSpans(0, price.length, AbsoluteSizeSpan::class.java).single()
        // In "12.00" the span runs from index 2 to 5, covering ".00", so only the decimals carry
        // the absolute size.
        assertEquals(2 to 5, price.getSpanStart(span) to price.getSpanEnd(span))
        // After half a second the price history is drawn and the first comment previewed.
        waitFor { page.mDataBind.chartPrice.data != null && page.mDataBind.layoutComment.layoutComment.visibility == View.VISIBLE }
        assertEquals(server.goods["101"]!!.comments[0].content, page.mDataBind.layoutComment.tvComment.text.toString())
    }

    @Test
    fun detailsRefuseMissingAndUnknownGoods() {
        GoodsDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), null)
        waitFor { ShadowToast.getTextOfLatestToast() == "商品信息错误" }
        // Id "999" is not in server.goods, so the reply ends with the page finishing and a toast.
        val page = details("999")
        waitFor { page.isFinishing }
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addingSecondSpecPutsLineOnServerAndRaisesBadge() {
        logIn()
        val page = details("101")
        val bind = openAddCar(page).addCarBinding!!
        bind.rcSpace.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_spec).performClick()
        // Waits for the picked spec to show before changing the quantity.
        waitFor { bind.tvSpace.text.toString() == "10斤装" }
        // Two taps on plus bring the quantity to the 3 that the badge and the cart line are
        // checked against below.
        repeat(2) { bind.addSub.findViewById<View>(R.id.ic_plus).performClick() }
        bind.tvAddCar.performClick()
        waitFor { page.mDataBind.tvShopCarNum.text == "3" }
        val line = server.carts.single()
        assertEquals(listOf("101", "1012", 3), listOf(line.goodsId, line.specId, line.num))
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun zeroQuantityIsRefused() {
        logIn()
        // The second spec of this goods is out of stock, which pins the quantity to 0.
        val bind = openAddCar(details("103")).addCarBinding!!
        bind.rcSpace.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_spec).performClick()
        // getCurrentNumber returns a float, hence 0f.
        waitFor { bind.addSub.getCurrentNumber() == 0f }
        bind.tvAddCar.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "购买数量不能少于1" }
        // The refusal happens before any cart request, so no line is stored.
        assertTrue(server.carts.isEmpty())
    }

    @Test
    fun newGoodsListsAllNewGoodsTwoToARow() {
        val page = Robolectric.buildActivity(NewGoodsActivity::class.java).setup().get()
        val list = page.mDataBind.rcGoodsList
        val onSale = server.goods.values.count { it.state == 1 }
        // At least as many rows as on-sale goods, since the list may hold more.
        waitFor { list.adapter!!.itemCount >= onSale }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, next.component!!.className)
        // Row 0 must be the newest on-sale goods; createTime strings in this format sort by time.
        assertEquals(server.goods.values.filter { it.state == 1 }.maxByOrNull { it.createTime }!!.id, next.getStringExtra("goodsId"))
    }
}
