/*
 * An AppCompatEditText that hands its whole current text to one optional callback after every
 * change; setListener replaces the callback, and null stops the calls.
 */
package com.renrafen.ysd.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * 输入框：每次文字改变后把当前文字交给 listener（为 null 时不回调）
 */
class YEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var listener: ((String) -> Unit)? = null

    /**
     * The watcher is added after the super constructor returns, so text set during construction is
     * never reported, and changes made before setListener find no listener.
     */
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.invoke(s?.toString() ?: "")
            }
        })
    }

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }
}
