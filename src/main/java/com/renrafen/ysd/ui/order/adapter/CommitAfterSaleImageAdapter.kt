/*
 * Binds each string of an image list to a tile. The literal "add_image" shows only the add layout,
 * while any other string is loaded as an image with Glide and gets a delete button. Delete taps
 * reach the Listener set through updateListener, which receives the holder's current adapter
 * position.
 */
package com.renrafen.ysd.ui.order.adapter

import android.view.View
import android.widget.ImageView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.ysd.R
import com.renrafen.ysd.util.glide.GlideApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommitAfterSaleImageAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_commit_after_img, data) {

    private var listener: Listener? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        val llAdd = holder.getView<View>(R.id.layout_add)
        if ("add_image" == item) {
            ivLogo.visibility = View.GONE
            ivDelete.visibility = View.GONE
            llAdd.visibility = View.VISIBLE
        } else {
            ivLogo.visibility = View.VISIBLE
            ivDelete.visibility = View.VISIBLE
            llAdd.visibility = View.GONE
            GlideApp.with(ivLogo).load(item).centerCrop(4).into(ivLogo)
            ivDelete.clickNoRepeat {
                // The position is read when the tap happens, not when the tile is bound. If no
                // listener has been set, the tap does nothing.
                listener?.onClickDelete(holder.adapterPosition)
            }
        }
    }

    fun updateListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onClickDelete(position: Int)
    }
}
