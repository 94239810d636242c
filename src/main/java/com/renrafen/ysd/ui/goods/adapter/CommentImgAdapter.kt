/*
 * Shows a row per comment image, where an item equal to "add_image" becomes the add-picture cell
 * instead of a picture. Delete buttons appear only after a Listener is registered through
 * updateListener. When tapped, they report the row's position to that listener.
 */
package com.renrafen.ysd.ui.goods.adapter

import android.view.View
import android.widget.ImageView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.ysd.R
import com.renrafen.ysd.util.glide.GlideApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentImgAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_commit_after_img, data) {
    private var listener: Listener? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        val layoutAdd = holder.getView<View>(R.id.layout_add)

        // The string is a marker, not a URL. Such a row hides both the image and the delete
        // button.
        if (item == "add_image") {
            ivLogo.visibility = View.GONE
            ivDelete.visibility = View.GONE
            layoutAdd.visibility = View.VISIBLE
        } else {
            ivLogo.visibility = View.VISIBLE
            // Delete shows once a listener takes it; a read-only list sets none.
            ivDelete.visibility = if (listener != null) View.VISIBLE else View.GONE
            layoutAdd.visibility = View.GONE
            GlideApp.with(ivLogo)
                    .load(item)
                    .centerCrop(4)
                    .into(ivLogo)

            ivDelete.clickNoRepeat {
                // The position is read at tap time, not bind time, so it follows rows that moved
                // after binding.
                listener?.onClickDelete(holder.adapterPosition)
            }
        }
    }

    /**
     * Only rows bound after this call pick up the delete button, since nothing here rebinds rows
     * already shown.
     */
    fun updateListener(listener: Listener) {
        this.listener = listener
    }


    interface Listener {
        fun onClickDelete(position: Int)

    }
}
