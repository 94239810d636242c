/*
 * Holds the quantity as a BigDecimal so 0.01 steps add up exactly, and sends the buttons, typed
 * text and every setter through limit before showNumber draws the value and notifyChange reports
 * it. The bounds and number-type setters re-clamp and redraw without notifying, while
 * setCurrentNumber, step and accepted input do notify. settingText keeps text written by
 * showNumber from coming back through the watcher as user input.
 */
package com.renrafen.ysd.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.renrafen.ysd.databinding.AddSubLayoutBinding

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数量加减控件（add_sub_layout：减号、输入框、加号）。
 * 数量保持在 [最小购买量, min(最大购买量, 库存)] 之内，两者冲突时以上限为准；
 * 整数模式每次加减 1，小数模式每次加减 0.01（最多两位小数）。
 * 数量变化时回调 OnChangeValueListener(数量, 所在列表行的位置，不在列表中为 -1)。
 */
class AddSubUtils @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnChangeValueListener {
        fun onChangeValue(value: Float, position: Int)
    }

    private val binding = AddSubLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var buyMin: BigDecimal = BigDecimal.ONE
    private var buyMax: BigDecimal? = null
    private var inventory: BigDecimal? = null
    private var isInteger = true
    private var current: BigDecimal = BigDecimal.ONE
    private var listener: OnChangeValueListener? = null

    /** 代码改写输入框时为 true，输入监听不处理 */
    private var settingText = false

    init {
        binding.icMinus.setOnClickListener { step(false) }
        binding.icPlus.setOnClickListener { step(true) }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Skipped while showNumber writes the text, otherwise each redraw would be parsed
                // again as input.
                if (!settingText) onInput(s?.toString() ?: "")
            }
        })
        // 输入未完成（空或小于最小值）时离开输入框，显示回当前数量
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) showNumber()
        }
        // Sets the input type and draws the starting 1: minus starts disabled because 1 is not
        // above buyMin 1.
        setNumType(true)
    }

    fun setOnChangeValueListener(listener: OnChangeValueListener?) {
        this.listener = listener
    }

    /**
     * true：整数，步长 1；false：小数，步长 0.01
     */
    fun setNumType(isInteger: Boolean) {
        this.isInteger = isInteger
        binding.etInput.inputType = if (isInteger) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        current = limit(current)
        showNumber()
    }

    fun setInventory(inventory: Float) {
        // Going through Float.toString keeps 0.1f as 0.1 instead of the float's full binary
        // expansion.
        this.inventory = toDecimal(inventory)
        current = limit(current)
        showNumber()
    }

    fun setBuyMax(buyMax: Float) {
        this.buyMax = toDecimal(buyMax)
        current = limit(current)
        showNumber()
    }

    fun setBuyMin(buyMin: Float) {
        this.buyMin = toDecimal(buyMin)
        current = limit(current)
        showNumber()
    }

    /**
     * 设置当前数量（限制在范围内）并回调监听
     */
    fun setCurrentNumber(number: Float) {
        current = limit(toDecimal(number))
        showNumber()
        notifyChange()
    }

    /**
     * 设置当前数量（限制在范围内），notify 为 false 时不回调监听
     */
    fun setCurrentNumber(number: Int, notify: Boolean) {
        current = limit(BigDecimal(number))
        showNumber()
        if (notify) notifyChange()
    }

    fun getCurrentNumber(): Float = current.toFloat()

    private fun stepSize(): BigDecimal = if (isInteger) BigDecimal.ONE else BigDecimal("0.01")

    private fun toDecimal(value: Float): BigDecimal = BigDecimal(value.toString())

    /** 取整数或两位小数 */
    private fun scale(value: BigDecimal): BigDecimal =
        if (isInteger) value.setScale(0, RoundingMode.DOWN) else value.setScale(2, RoundingMode.HALF_UP)

    private fun upper(): BigDecimal? {
        val max = buyMax
        val stock = inventory
        return when {
            max == null -> stock
            stock == null -> max
            else -> max.min(stock)
        }
    }

    /**
     * Raises to buyMin first and then caps at upper, so the cap wins a conflict: with buyMin 5 and
     * inventory 3, a value of 1 becomes 5 and then 3. buyMin itself is not rounded by scale.
     */
    private fun limit(value: BigDecimal): BigDecimal {
        var result = scale(value).max(buyMin)
        upper()?.let { if (result > it) result = it }
        return result
    }

    private fun step(plus: Boolean) {
        // At a bound limit hands back current, so the equal check below sends nothing: in decimal
        // mode 1.00 minus 0.01 is 0.99, which is lifted back to buyMin 1.
        val next = limit(if (plus) current.add(stepSize()) else current.subtract(stepSize()))
        if (next.compareTo(current) != 0) {
            current = next
            showNumber()
            notifyChange()
        }
    }

    private fun onInput(text: String) {
        // Text that is not a number, such as an empty field, leaves the quantity alone.
        val input = text.trim().toBigDecimalOrNull() ?: return
        var value = scale(input)
        val upper = upper()
        // Rounding changed the typed value, as when integer mode turns 1.5 into 1, so the field
        // must be rewritten.
        var rewrite = value.compareTo(input) != 0
        if (upper != null && value > upper) {
            value = upper
            rewrite = true
        }
        // 小于最小值：等待继续输入，不改当前数量
        if (value < buyMin && !rewrite) return
        // A rewritten value below the floor is clamped now: in integer mode 0.5 becomes 0 and then
        // buyMin 1.
        if (value < buyMin) value = limit(value)
        if (rewrite) showNumber(value)
        if (value.compareTo(current) != 0) {
            current = value
            notifyChange()
        }
    }

    private fun showNumber(value: BigDecimal = current) {
        // Decimal mode drops trailing zeros, so 1.50 shows as 1.5; toPlainString keeps 10 from
        // showing as 1E+1.
        val text = if (isInteger) value.setScale(0, RoundingMode.DOWN).toPlainString()
        else value.stripTrailingZeros().toPlainString()
        settingText = true
        binding.etInput.setText(text)
        binding.etInput.setSelection(binding.etInput.length())
        settingText = false
        val upper = upper()
        // Button states follow the shown value: minus is enabled only above buyMin, and plus while
        // below upper or when there is no upper at all.
        binding.icMinus.isEnabled = value > buyMin
        binding.icPlus.isEnabled = upper == null || value < upper
    }

    private fun notifyChange() {
        listener?.onChangeValue(current.toFloat(), rowPosition())
    }

    /**
     * Walks up the parents to the nearest RecyclerView and asks for the adapter position of the
     * ancestor directly inside it, the row view; returns -1 when no RecyclerView encloses this
     * view.
     */
    private fun rowPosition(): Int {
        var child: View = this
        var parent = child.parent
        while (parent is View) {
            if (parent is RecyclerView) return parent.getChildAdapterPosition(child)
            child = parent
            parent = parent.parent
        }
        return RecyclerView.NO_POSITION
    }
}
