/*
 * Covers shared helpers that the screens build on: the login phone field's 3-4-4 formatting and
 * number check, the decimal-number input dialogs, the date-format helpers and the AddSubUtils
 * quantity stepper. Each test drives real views under Robolectric and reads back their text,
 * cursor position, toasts or listener calls. The phone test also checks against the stub server
 * that a rejected number requests no SMS code. The date test pins a fixed date, so weekday and
 * format results don't depend on the clock.
 */
package com.renrafen.ysd

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.renrafen.ysd.app.ext.getToday
import com.renrafen.ysd.app.ext.getToday_Chinaname
import com.renrafen.ysd.ui.dialog.InputNumDialog
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.util.DialogUtils
import com.renrafen.ysd.util.TimeUtils
import com.renrafen.ysd.widget.AddSubUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.GregorianCalendar

/** The app classes many jobs rest on (issue 6). */
class UtilTest : ServerTest() {

    @Test
    fun phoneNumberIsCheckedAndFormatted344KeepingTheCursor() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val account = activity.mDataBind.etAccount
        "1381234567".forEach { account.text.insert(account.selectionEnd, it.toString()) }
        // The ten digits are typed one at a time at the cursor, and a blank is inserted after the
        // 3rd and 7th digit. The cursor ends at 12, which is 10 digits plus 2 blanks.
        assertEquals("138 1234 567", account.text.toString())
        assertEquals(12, account.selectionEnd)
        // Typing in the middle keeps the cursor after the typed digit.
        account.setSelection(5)
        account.text.insert(5, "9")
        // A 9 inserted at index 5 gives the digits 13819234567, regrouped as 3-4-4. The cursor
        // sits at 6, right after the 9.
        assertEquals("138 1923 4567", account.text.toString())
        assertEquals(6, account.selectionEnd)
        // Deleting a blank takes the digit before it too.
        account.text.delete(3, 4)
        // Removing the blank at index 3 also drops the 8 before it, leaving the digits 1319234567.
        // The cursor lands at 2, where that 8 was.
        assertEquals("131 9234 567", account.text.toString())
        assertEquals(2, account.selectionEnd)
        // The check: not a mobile number, so no code is requested.
        activity.mViewModel.sendSmsCode("12812345678")
        // Runs the posted main-thread work, so the toast and the LiveData value are set before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // The failed check posts false to smsLiveData, and server.smsCodes stays empty.
        assertEquals(false, activity.mViewModel.smsLiveData.value)
        assertTrue(server.smsCodes.isEmpty())
    }

    @Test
    fun numberDialogsOfferTheDecimalPointAndCutASecondOne() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        DialogUtils.showInputDialog(activity, false)
        val field = (ShadowDialog.getLatestDialog() as MaterialDialog).getInputField()
        // onCreateInputConnection fills EditorInfo with the field's input type, which is what a
        // keyboard would be told.
        val keyboard = EditorInfo().also { field.onCreateInputConnection(it) }
        assertTrue(keyboard.inputType and InputType.TYPE_NUMBER_FLAG_DECIMAL != 0)
        // A second point typed beside the first of "1.23" is cut with what follows it.
        var entered = -1f
        val dialog = InputNumDialog(activity, false) { entered = it }
        dialog.show()
        val number = dialog.findViewById<EditText>(R.id.et_num)
        number.setText("1.23")
        // The second point is inserted at index 2 of "1.23", giving "1..23". Everything from the
        // second point on is cut, leaving "1.".
        number.text.insert(2, ".")
        assertEquals("1.", number.text.toString())
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // OK parses "1." as 1f and hands it to the callback.
        assertEquals(1f, entered)
    }

    @Test
    fun dateHelpersOnAFixedDate() {
        // GregorianCalendar months start at 0, so 4 is May. 2024-05-06 is a Monday.
        val monday = GregorianCalendar(2024, 4, 6, 14, 30, 15).time
        assertEquals("05.06", getToday(monday, "MM.dd"))
        // getToday(hour) keeps the date and puts the hour on the hour: 14:30:15 with 5 becomes
        // 05:00:00.
        assertEquals("2024-05-06 05:00:00", monday.getToday(5))
        assertEquals("2024-05-06 13:00:00", monday.getToday(13))
        assertEquals("周一", getToday_Chinaname(monday))
        // May 5 and May 11 are the Sunday and Saturday around that Monday.
        assertEquals("周日", getToday_Chinaname(GregorianCalendar(2024, 4, 5).time))
        assertEquals("周六", getToday_Chinaname(GregorianCalendar(2024, 4, 11).time))
        assertEquals("2024-05-06", TimeUtils.getTimeLocalString("yyyy-MM-dd HH:mm:ss", "2024-05-06 14:30:15", "yyyy-MM-dd"))
        // A null time string gives "" rather than throwing.
        assertEquals("", TimeUtils.getTimeLocalString("yyyy-MM-dd HH:mm:ss", null, "yyyy-MM-dd"))
    }

    @Test
    fun stepperKeepsItsNumberInRangeAndStepsAsSet() {
        val stepper = AddSubUtils(RuntimeEnvironment.getApplication())
        val input = stepper.findViewById<EditText>(R.id.et_input)
        val minus = stepper.findViewById<ImageView>(R.id.ic_minus)
        val plus = stepper.findViewById<ImageView>(R.id.ic_plus)
        val changes = ArrayList<Float>()
        // Every change reported in this test carries position -1.
        stepper.setOnChangeValueListener { value, position -> changes.add(value); assertEquals(-1, position) }
        // Integer: min 1, max 5, inventory 3; the lower of max and inventory bounds it.
        stepper.setBuyMin(1f); stepper.setBuyMax(5f); stepper.setInventory(3f)
        // 10 is clamped to the lower of max 5 and inventory 3, giving 3. The change is reported,
        // and it is the first entry in changes.
        stepper.setCurrentNumber(10f)
        assertEquals(3f, stepper.getCurrentNumber())
        // Plus is disabled at the upper bound, so the click on it changes nothing.
        assertFalse(plus.isEnabled)
        plus.performClick()
        assertEquals(3f, stepper.getCurrentNumber())
        // The clicks step 3 to 2 to 1. The third click, at the minimum, reports nothing, so
        // changes gains only 2 and 1.
        minus.performClick(); minus.performClick(); minus.performClick()
        assertEquals(1f, stepper.getCurrentNumber())
        assertEquals("1", input.text.toString())
        assertFalse(minus.isEnabled)
        input.setText("9")
        // Typed text over the bound is rewritten to 3 and reported as a change.
        assertEquals("3", input.text.toString())
        assertEquals(listOf(3f, 2f, 1f, 3f), changes)
        // Decimal: steps of 0.01 within 0.01 .. 0.5.
        stepper.setNumType(false); stepper.setBuyMin(0.01f); stepper.setBuyMax(0.5f); stepper.setInventory(0.5f)
        stepper.setCurrentNumber(0.02f)
        // In decimal mode each click steps by 0.01, so 0.02 goes to 0.01. The next click is held
        // at the 0.01 minimum.
        minus.performClick()
        assertEquals(0.01f, stepper.getCurrentNumber())
        minus.performClick()
        assertEquals(0.01f, stepper.getCurrentNumber())
        stepper.setCurrentNumber(0.49f)
        // 0.49 goes to 0.5 and the second click is capped. The field shows "0.5" without a
        // trailing zero.
        plus.performClick(); plus.performClick()
        assertEquals(0.5f, stepper.getCurrentNumber())
        assertEquals("0.5", input.text.toString())
        input.setText("0.123")
        // A third decimal place is cut, so 0.123 becomes 0.12, both in the field and in the value.
        assertEquals("0.12", input.text.toString())
        assertEquals(0.12f, stepper.getCurrentNumber())
    }
}
