/*
 * Tests the two-step after-sale flow. ApplyAfterSaleActivity lists an order's goods for ticking,
 * AfterSaleCommitActivity takes a reason, quantity, remark and photos for each ticked goods, and a
 * confirmed submit sends one after-sale record per goods to the stub server. order() seeds a
 * finished order whose third goods is already in after-sale and whose first goods has a delivered
 * amount of 2.5. openApply must come before openCommit, because the commit screen is built from
 * the intent the apply screen starts. The second test walks the refusals and a failed photo
 * upload.
 */
package com.renrafen.ysd.order

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.renrafen.ysd.R
import com.renrafen.ysd.ServerTest
import com.renrafen.ysd.ui.order.activity.AfterSaleCommitActivity
import com.renrafen.ysd.ui.order.activity.ApplyAfterSaleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

@Config(qualifiers = "h800dp") // both goods rows on screen at once
class AfterSaleTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun Activity.rows(): RecyclerView = findViewById(R.id.rc_view)
    /**
     * row() scrolls the row into view and idles the main looper before reading the view holder, so
     * the returned row is bound.
     */
    private fun Activity.row(i: Int) = rows().row(i)

    /** An order of three goods, the last already in after-sale; 2.5 of the first 3 were delivered. */
    private fun order(): StubServer.Order {
        // addOrder orders 2, 3 and 4 of the three goods, each with a realNum of num.00.
        val order = addOrder(logIn(), "4", "102", "104", "105")
        // The first goods' delivered amount drops from the ordered 2 to 2.50.
        order.goodsList[0].realNum = "2.50"
        // State 2 marks goods already in after-sale, which the apply screen refuses to tick.
        order.goodsList[2].state = 2
        return order
    }

    private fun openApply(order: StubServer.Order): ApplyAfterSaleActivity {
        val apply = launch<ApplyAfterSaleActivity> { ApplyAfterSaleActivity.startActivity(it, order.id.toString()) }
        // The goods load asynchronously, so the wait is for all three rows.
        waitFor { apply.rows().adapter!!.itemCount == 3 }
        return apply
    }

    /** Ticks the first two goods and goes on to the second step. */
    private fun openCommit(apply: ApplyAfterSaleActivity): AfterSaleCommitActivity {
        apply.row(0).performClick(); apply.row(1).performClick()
        // tap waits out the click guard after the two row clicks.
        apply.findViewById<TextView>(R.id.tv_ok).let(::tap)
        val commit = Robolectric.buildActivity(AfterSaleCommitActivity::class.java, shadowOf(apply).nextStartedActivity).setup().get()
        waitFor { commit.rows().childCount > 0 }
        return commit
    }

    private fun AfterSaleCommitActivity.pickReason(row: Int, reason: Int) {
        row(row).findViewById<TextView>(R.id.tv_reason).performClick()
        // The reason dialog opens asynchronously, so it is read only once it is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rc_view).row(reason).performClick()
    }

    @Test
    fun afterSaleForTwoGoodsReachesTheServerPerGoods() {
        val order = order()
        val apply = openApply(order)
        val commit = openCommit(apply)
        val reasons = app.resources.getStringArray(R.array.after_sale_reason)
        // The delivered amount is shown without its trailing zero, followed by the goods' sales
        // unit.
        assertEquals("实发：2.5/${order.goodsList[0].salesUnit}", commit.row(0).findViewById<TextView>(R.id.tv_send_num).text.toString())
        commit.pickReason(0, 0)
        commit.row(0).findViewById<EditText>(R.id.et_other_mark).setText("坏了两个")
        commit.pickReason(1, 2)
        // The second goods starts at its delivered 3.00 and steps down by 0.01, giving the 2.99
        // that is sent.
        commit.row(1).findViewById<View>(R.id.ic_minus).performClick()
        commit.findViewById<TextView>(R.id.tv_ok).let(::tap)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("是否确认编辑完成并提交售后？", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A success finishes both screens of the flow and shows a toast.
        waitFor { commit.isFinishing && apply.isFinishing && ShadowToast.getTextOfLatestToast() == "申请成功" }
        // Records are keyed by ogId, the order-goods line id, so each goods can be checked
        // separately.
        val sent = server.afterSales.associateBy { it.ogId }
        assertEquals(2, sent.size)
        sent.getValue(order.goodsList[0].id).run { assertEquals(listOf("2.5", reasons[0], "坏了两个"), listOf(aftersaleNum, aftersaleReason, aftersaleRemark)) }
        // No remark was typed for the second goods, and "无" is sent in its place.
        sent.getValue(order.goodsList[1].id).run { assertEquals(listOf("2.99", reasons[2], "无"), listOf(aftersaleNum, aftersaleReason, aftersaleRemark)) }
        // All three goods end in state 2: the two just submitted plus the one seeded that way.
        assertTrue(order.goodsList.all { it.state == 2 })
    }

    @Test
    fun unfitChoicesAreRefused() {
        val apply = openApply(order())
        // With nothing ticked, the next step is refused.
        apply.findViewById<TextView>(R.id.tv_ok).let(::tap)
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择需要售后的商品" }
        apply.row(2).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "该商品已经发起售后或者不可售后" }

        // openCommit still ticks rows 0 and 1, because the refusals above left nothing ticked.
        val commit = openCommit(apply)
        // A photo gone before it is sent: the upload fails and its loading ends.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        commit.row(0).findViewById<RecyclerView>(R.id.rc_img).row(0).performClick()
        waitFor { shadowOf(commit).nextStartedActivity?.component?.className?.startsWith("com.luck.picture") == true }
        // The result is fed through PictureSelector's listener with the path of a file that was
        // never written.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = File(app.cacheDir, "gone.png").path }))
        // The loading dialog is up while the upload runs, and it closes once the upload fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        commit.pickReason(0, 1)
        commit.findViewById<TextView>(R.id.tv_ok).let(::tap)
        // Only the first goods has a reason, so submitting names the 2nd group, and nothing
        // reaches the server.
        waitFor { ShadowToast.getTextOfLatestToast() == "第2组商品未选择售后原因！" }
        assertTrue(server.afterSales.isEmpty())
    }
}
