/*
 * Hit-tests down and up touches against the ClickableSpans of the touched TextView. On a link both
 * events are consumed and the span fires on up; anywhere else it returns false so the view handles
 * the touch.
 */
package com.renrafen.ysd.widget

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * 给 CheckBox 等 TextView 的文字链接用：点在链接上时打开链接并消费这次触摸（勾选框不切换），
 * 点在其它地方时照常处理。
 */
class YLinkMovementMethod : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.actionMasked
        // Move and cancel events always pass through to the view.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return false
        val textView = v as? TextView ?: return false
        val link = findLink(textView, event) ?: return false
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(textView)
        }
        return true
    }

    private fun findLink(textView: TextView, event: MotionEvent): ClickableSpan? {
        val text = textView.text as? Spanned ?: return null
        val layout = textView.layout ?: return null
        // Maps the touch into layout coordinates by removing the padding and adding the scroll.
        val x = event.x - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        // Blank space beside a line's text would otherwise map to that line's nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x)
        return text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
