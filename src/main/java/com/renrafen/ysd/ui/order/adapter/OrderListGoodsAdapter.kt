/*
 * Loads each OrderGoodsBean's headImg with Glide into a centre-cropped thumbnail. OrderAdapter
 * uses it in its horizontal goods strip and replaces its list on every rebind.
 */
package com.renrafen.ysd.ui.order.adapter

import android.widget.ImageView

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.OrderGoodsBean
import com.renrafen.ysd.util.glide.GlideApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderListGoodsAdapter(data: MutableList<OrderGoodsBean>) : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_list_goods,data){

    override fun convert(helper: BaseViewHolder, item: OrderGoodsBean) {
        val iv = helper.getView<ImageView>(R.id.iv_img)
        GlideApp.with(iv).load(item.headImg).centerCrop().into(iv)
    }

}
