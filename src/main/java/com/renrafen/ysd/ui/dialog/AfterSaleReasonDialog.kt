/*
 * Shows after-sale reasons from a string array resource in a list and reports the tapped reason to
 * a listener, then dismisses itself. show(listener, view) posts to the anchor view, wraps the
 * lambda in a Listener, shows the dialog and then narrows the window to the view's width. That
 * width override must come after show(), because showing first runs onCreate, which sets the width
 * to match parent and the height to 300 dp.
 */
package com.renrafen.ysd.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.ysd.R
import com.renrafen.ysd.ui.dialog.adapter.AfterSaleReasonAdapter
import org.jetbrains.anko.dip
import java.lang.ref.WeakReference

class AfterSaleReasonDialog(context: Context):Dialog(context, R.style.dialog_common_style) {

    /**
     * The getter reloads the resource array and builds a new list on every read; in practice it is
     * read only once, when the lazy adapter is built.
     */
    private val reasonList: MutableList<String>
        get() {

            return context.resources.getStringArray(R.array.after_sale_reason).toMutableList()
        }

    private val reasonAdapter by lazy {
        AfterSaleReasonAdapter(
            reasonList
        )
    }

    private var listener: Listener? = null

    /**
     * Holds the anchor view without keeping it alive.
     */
    private var weakView: WeakReference<View>? = null


    private var rcView: RecyclerView? = null

    interface Listener{
        fun onSelectReason(reason: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_after_sale_reason)

        rcView = findViewById(R.id.rc_view)
        rcView?.layoutManager = LinearLayoutManager(context)

        // The position indexes the adapter's own data list, which is the reason list it was built
        // with.
        reasonAdapter.setOnItemClickListener { _, _, position ->
            listener?.onSelectReason(reasonAdapter.data[position])
            dismiss()
        }
        rcView?.adapter = reasonAdapter


        val windowParam = window
        windowParam?.setWindowAnimations(R.style.dialog_alpha_anim)
        windowParam?.let {
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = context.dip(300)
            onWindowAttributesChanged(attributes)
        }

        this.setCanceledOnTouchOutside(true)

    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Posting waits until the view has been laid out, so its width is measured rather than zero.
     * The lambda listener replaces any listener set through setListener.
     */
    fun show(listener:(reason: String) -> Unit, view: View) {
        view.post {
            this.listener = object : Listener{
                override fun onSelectReason(reason: String) {
                    listener.invoke(reason)
                }
            }

            this.weakView = WeakReference(view)
            show()

            window?.setWindowAnimations(R.style.dialog_alpha_anim)
            window?.let {
                val attributes = it.attributes
                attributes.width = view.width
                onWindowAttributesChanged(attributes)
            }
        }
    }

    override fun show() {
        super.show()
    }
}
