// Stands in for LoadSir (com.kingja.loadsir): switches a wrapped content between it and state pages.
package com.kingja.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

class LoadService internal constructor(
    private val content: View,
    private val callbacks: Map<Class<out Callback>, Callback>,
    private val onReload: Callback.OnReloadListener?
) {

    private val frame = FrameLayout(content.context)
    private val views = HashMap<Class<out Callback>, View>()

    /** The frame that took the content's place; a caller whose content had no parent adds this one. */
    val loadLayout: View get() = frame

    init {
        val parent = content.parent as ViewGroup?
        if (parent != null) {
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeViewAt(index)
            parent.addView(frame, index, params)
        }
        frame.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun showSuccess() {
        showCallback(SuccessCallback::class.java)
    }

    /** Shows the state page of [callback] over the content, or the content itself for [SuccessCallback]. */
    fun showCallback(callback: Class<out Callback>) {
        val shown = if (callback == SuccessCallback::class.java) null else viewOf(callback)
        views.values.forEach { it.visibility = if (it === shown) View.VISIBLE else View.GONE }
        content.visibility = if (shown == null) View.VISIBLE else View.INVISIBLE
    }

    /** Lets [transport] fill in the page of [callback], e.g. to set a message. */
    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService {
        transport.order(frame.context, viewOf(callback))
        return this
    }

    private fun viewOf(type: Class<out Callback>): View = views.getOrPut(type) {
        val callback = callbacks[type] ?: type.getDeclaredConstructor().newInstance()
        val view = LayoutInflater.from(frame.context).inflate(callback.onCreateView(), frame, false)
        view.setOnClickListener { if (!callback.onReloadEvent(frame.context, it)) onReload?.onReload(it) }
        view.visibility = View.GONE
        frame.addView(view)
        view
    }
}
