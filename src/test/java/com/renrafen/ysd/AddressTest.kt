/*
 * Drives the address list and the add/edit screen in Robolectric against the test server from
 * ServerTest, reading back the server's address list after each step. Each test first logs in
 * through UserCache. The cases cover adding an address through the area picker and getting it back
 * as the picked result, field checks on edit before any update request, and a non-Suzhou address
 * being refused while delete asks for confirmation.
 */
package com.renrafen.ysd

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.ysd.data.response.AddressBean
import com.renrafen.ysd.ui.order.activity.AddShipAddressActivity
import com.renrafen.ysd.ui.order.activity.ShipAddressActivity
import com.renrafen.ysd.util.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

class AddressTest : ServerTest() {
    private val mobile = "13800138000"

    /**
     * Saves the user's id and a fresh token so the app's requests run as that user; byMobile must
     * find a user for this number.
     */
    private fun login(): String {
        val userId = server.byMobile(mobile).id
        UserCache.saveUserId(userId)
        UserCache.saveUserToken(server.login(mobile))
        return userId
    }

    /**
     * Puts a Jiangsu address straight into the server's list, marked default. The returned object
     * is the one the server holds, so later checks on it see the app's updates.
     */
    private fun address(userId: String, id: String, city: String) = StubServer.Address().also {
        it.id = id; it.userId = userId; it.contact = "张三"; it.mobile = "13700137000"; it.province = "江苏省"
        it.city = city; it.district = "鼓楼区"; it.address = "中山路$id"; it.isDefault = 1
        server.addresses.add(it)
    }

    /** The address list opened to pick an address, as SubmitOrderActivity opens it. */
    private fun openPicker(): ActivityController<ShipAddressActivity> {
        // isSelect puts the list in picking mode, where tapping a row returns that address as the
        // result.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShipAddressActivity::class.java).putExtra("isSelect", true)
        return Robolectric.buildActivity(ShipAddressActivity::class.java, intent).setup()
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rc_view)

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Clicks save and waits for the toast; the pause lets the 500 ms click guard pass. */
    private fun save(activity: Activity, toast: String) {
        activity.findViewById<TextView>(R.id.btn_add).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == toast }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun addedAddressIsListedAndReturnedWhenPicked() {
        login()
        val list = openPicker()
        // The add button is found inside the list, where the empty state carries it.
        waitFor { rows(list.get()).findViewById<TextView>(R.id.tv_empty)?.text == "暂无收货地址" }
        rows(list.get()).findViewById<TextView>(R.id.tv_operate).performClick()
        // Robolectric records started activities without launching them, so the add screen is
        // built by hand from this Intent while the list is paused and stopped beneath it.
        val addIntent = shadowOf(list.get()).nextStartedActivity
        list.pause().stop()

        val add = Robolectric.buildActivity(AddShipAddressActivity::class.java, addIntent).setup().get()
        type(add, R.id.et_name, "王五")
        type(add, R.id.et_phone, "13700137002")
        add.findViewById<android.view.View>(R.id.ll_province).performClick()
        // The area picker opens at 江苏省/苏州市/虎丘区.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted main-thread work so the chosen area reaches tv_province.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("江苏省/苏州市/虎丘区", add.findViewById<TextView>(R.id.tv_province).text.toString())
        type(add, R.id.et_detail, "金山路9号")
        save(add, "添加成功")
        assertTrue(add.isFinishing)
        // single() also proves that one save made exactly one address.
        val saved = server.addresses.single()
        assertEquals(listOf("王五", "13700137002", "苏州市", "虎丘区", "金山路9号"), listOf(saved.contact, saved.mobile, saved.city, saved.district, saved.address))

        // Resuming the list must reload it for the new address to appear.
        list.restart().start().resume()
        waitFor { rows(list.get()).findViewById<TextView>(R.id.tv_address)?.text?.contains("金山路9号") == true }
        rows(list.get()).getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).resultCode)
        assertEquals(saved.id, shadowOf(list.get()).resultIntent.getParcelableExtra<AddressBean>("address")!!.id)
        assertTrue(list.get().isFinishing)
    }

    @Test
    fun editRefusesMissingOrWrongFieldsThenUpdates() {
        val user = login()
        address(user, "700", "苏州市")
        // Changed after it was added, on the same object, so the server holds 701 as not the
        // default.
        val old = address(user, "701", "苏州市").apply { isDefault = 0 }
        // A bean copied from the stored address opens the screen in edit mode through the data
        // extra.
        val bean = AddressBean().apply { id = old.id; contact = old.contact; mobile = old.mobile; province = old.province; city = old.city; district = old.district; address = old.address; isDefault = 0 }
        val edit = Robolectric.buildActivity(AddShipAddressActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddShipAddressActivity::class.java).putExtra("data", bean)).setup().get()
        assertEquals("江苏省/苏州市/鼓楼区", edit.findViewById<TextView>(R.id.tv_province).text.toString())

        // Each save repairs the last fault and leaves the next one, showing that the checks run
        // name, then phone, then detail: with the detail blank and the phone fixed, only the
        // detail message comes.
        type(edit, R.id.et_name, "")
        save(edit, "请输入联系人姓名")
        type(edit, R.id.et_name, "赵六")
        type(edit, R.id.et_phone, "1370013")
        save(edit, "请输入正确手机号")
        type(edit, R.id.et_detail, "")
        type(edit, R.id.et_phone, "13700137003")
        save(edit, "请输入详细地址")
        // No update request was sent while any field was refused.
        assertTrue(server.lastParams["app/address/update"] == null)

        type(edit, R.id.et_detail, "干将路3号")
        // An update reports the same toast as an add.
        save(edit, "添加成功")
        // Not the default, with the switch left alone, it stays not the default.
        assertEquals(listOf("赵六", "13700137003", "干将路3号", 0), listOf(old.contact, old.mobile, old.address, old.isDefault))
    }

    @Test
    fun pickingOutsideSuzhouIsRefusedAndDeleteAsks() {
        address(login(), "702", "南京市")
        val list = openPicker().get()
        waitFor { rows(list).findViewById<TextView>(R.id.tv_address)?.text?.contains("中山路702") == true }
        rows(list).getChildAt(0).performClick()
        // The refusal keeps the picker open instead of returning a result.
        waitFor { ShadowToast.getTextOfLatestToast() == "目前暂时只支持苏州地区" }
        assertFalse(list.isFinishing)

        rows(list).findViewById<TextView>(R.id.tv_delete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确认删除此地址", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing is deleted until the dialog's positive button is clicked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertTrue(server.addresses.isEmpty())
        // After deleting, the list reloads into its empty state.
        waitFor { rows(list).findViewById<TextView>(R.id.tv_empty)?.text == "暂无收货地址" }
    }
}
