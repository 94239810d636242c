/*
 * Wraps toolbar_layout_custom in a FrameLayout, exposing its Toolbar and setting the centred
 * title's text and colour; the background colour goes on this frame, not on the Toolbar.
 */
package com.renrafen.ysd.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.renrafen.ysd.databinding.ToolbarLayoutCustomBinding

/**
 * 标题栏：Toolbar（返回键）加居中标题，布局 toolbar_layout_custom
 */
class CustomToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot true makes the layout's views children of this frame as soon as it is
     * constructed.
     */
    private val binding = ToolbarLayoutCustomBinding.inflate(LayoutInflater.from(context), this, true)

    val baseToolBar: Toolbar
        get() = binding.toolBar

    fun setCenterTitle(title: CharSequence?) {
        binding.toolbarTitle.text = title
    }

    fun setCenterTitleColor(color: Int) {
        binding.toolbarTitle.setTextColor(color)
    }

    fun setToolbarBackGround(color: Int) {
        setBackgroundColor(color)
    }
}
