/*
 * Shows a dialog that asks for a purchase quantity and passes the parsed number to a callback, or
 * shows a toast when the text is not a number.
 */
package com.renrafen.ysd.util

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.renrafen.library.ext.toast

object DialogUtils {

    @JvmStatic
    fun showInputDialog(context: Context,isInteger: Boolean, positiveAction: (Float) -> Unit = {}) {
        MaterialDialog(context).show {
            title(text = "请输入您想购买的数量")
            // The input type, and so the keyboard, accepts digits only, plus the decimal point when
            // isInteger is false.
            input(inputType = if (isInteger) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, allowEmpty = true, callback = { dialog, text ->
                val inputEditText = getInputField()
                if (isInteger){
                    // The key listener limits typed characters to these digits, so pasted or typed
                    // letters are dropped.
                    inputEditText.keyListener = DigitsKeyListener.getInstance("1234567890")
                }else {
                    // Same as above, but the decimal point is also allowed so fractional
                    // quantities can be entered.
                    inputEditText.keyListener = DigitsKeyListener.getInstance("1234567890.")
                }
            })
            positiveButton(text = "确定", click = {
                val editText = getInputField()
                var limitWeight = -1f
                try {
                    // Empty or malformed text makes toFloat throw, and the empty catch leaves
                    // limitWeight at -1.
                    limitWeight = editText.text.toString().toFloat()
                } catch (e: Exception) {
                }
                if (limitWeight != -1f) {
                    positiveAction.invoke(limitWeight)
                } else {
                    toast("请输入正确的数量")
                }
            })
        }
    }


}
