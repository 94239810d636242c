/*
 * Binds each GoodsExtraBean to a row with its image, name, price and count. The list starts empty,
 * so rows appear only once data is set.
 */
package com.renrafen.ysd.ui.goods.adapter

import android.widget.ImageView
import android.widget.TextView
import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.GoodsExtraBean
import com.renrafen.ysd.util.glide.GlideApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FrameAdapter : BaseQuickAdapter<GoodsExtraBean, BaseViewHolder>(R.layout.item_frame) {

    override fun convert(holder: BaseViewHolder, item: GoodsExtraBean) {
        val logo = holder.getView<ImageView>(R.id.iv_frame_logo)
        val name = holder.getView<TextView>(R.id.tv_frame_name)
        val price = holder.getView<TextView>(R.id.tv_frame_price)
        val num = holder.getView<TextView>(R.id.tv_frame_num)
        GlideApp.with(logo)
                .load(item.extraImg)
                .centerInside()
                .into(logo)
        name.text = item.extraName
        // The price gets a fixed suffix, so an extraPrice of 5 shows as "¥5 (可退)".
        price.text = "¥${item.extraPrice} (可退)"
        // The count is prefixed with X, so 2 shows as X2.
        num.text = "X${item.extraNum}"
    }
}
