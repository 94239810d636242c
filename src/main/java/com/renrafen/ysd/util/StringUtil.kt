/*
 * Holds regex checks, number formatting and the phone-number formatter for EditText input.
 * formatPhoneNumber strips blanks with removeBlanks, regroups digits through phoneGroups and
 * writes the result back while its watcher is detached.
 */
package com.renrafen.ysd.util

import android.text.TextWatcher
import android.widget.EditText

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 字符串工具
 */
object StringUtil {

    private val blankRegex = Regex("\\s")

    /**
     * Matches the whole string, so a spaced "138 1234 5678" fails; strip blanks first.
     */
    private val mobileRegex = Regex("^1[3-9]\\d{9}$")

    private val chineseRegex = Regex("[\u4e00-\u9fa5]")

    /**
     * 去掉所有空白字符，例如 "138 1234 5678" 给出 "13812345678"
     */
    fun removeBlanks(s: String): String = s.replace(blankRegex, "")

    /**
     * null、空串或只有空白时为 true
     */
    fun isEmpty(s: String?): Boolean = s == null || s.trim().isEmpty()

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    fun isMobileNumber(s: String?): Boolean = s != null && mobileRegex.matches(s)

    /**
     * 在 onTextChanged 中调用：把输入框内容按 "3 4 4" 分组（138 1234 5678），光标留在原来的数字后面。
     * 删除空格时连同它前面的数字一起删除。改写文字时暂时移除 listener，避免重复回调。
     */
    fun formatPhoneNumber(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
        editText: EditText,
        listener: TextWatcher
    ) {
        if (s == null) return
        val text = s.toString()
        // Typing 1 after 138 (start 3, count 1) gives text 1381, cursor 4, four digits before it;
        // regrouped as "138 1", the cursor moves past the new blank to 5.
        val cursor = (start + count).coerceIn(0, text.length)
        var digitsBeforeCursor = removeBlanks(text.substring(0, cursor)).length
        val digits = StringBuilder(removeBlanks(text))
        // Deleting the blank of "138 1" (start 3, before 1, count 0) leaves 1381; the regrouped
        // text has a blank at index 3, so the 8 before it is removed too, giving 131 with the
        // cursor after 13.
        val deletedBlank = before == 1 && count == 0 && phoneGroups(digits).getOrNull(start) == ' '
        if (deletedBlank && digitsBeforeCursor > 0) {
            digits.deleteCharAt(digitsBeforeCursor - 1)
            digitsBeforeCursor--
        }
        val formatted = phoneGroups(digits)
        // Text that is already grouped is left alone, keeping the cursor where the user put it.
        if (formatted == text) return
        var selection = digitsBeforeCursor
        if (digitsBeforeCursor > 3) selection++
        if (digitsBeforeCursor > 7) selection++
        editText.removeTextChangedListener(listener)
        editText.setText(formatted)
        editText.setSelection(selection.coerceAtMost(editText.length()))
        editText.addTextChangedListener(listener)
    }

    private fun phoneGroups(digits: CharSequence): String {
        val sb = StringBuilder()
        for (i in digits.indices) {
            // Blanks go before the fourth and eighth digits; digits past the eleventh stay in the
            // last group.
            if (i == 3 || i == 7) sb.append(' ')
            sb.append(digits[i])
        }
        return sb.toString()
    }

    /**
     * 金额保留两位小数，例如 "12.5" 给出 "12.50"；null 或不是数字时给出 "0.00"
     */
    fun get2Xiaoshu(s: String?): String {
        // HALF_UP rounds "12.345" to "12.35".
        val value = s?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * 中文字符个数
     */
    fun getChineseNum(s: String): Int = chineseRegex.findAll(s).count()
}
