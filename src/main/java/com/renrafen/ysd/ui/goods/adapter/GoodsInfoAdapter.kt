/*
 * Shows each GoodsInfoBean as one row holding its key and value as text.
 */
package com.renrafen.ysd.ui.goods.adapter

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.GoodsInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodsInfoAdapter : BaseQuickAdapter<GoodsInfoBean, BaseViewHolder>(R.layout.item_goods_info) {
    override fun convert(holder: BaseViewHolder, item: GoodsInfoBean) {
        holder.setText(R.id.tv_key, item.key)
        holder.setText(R.id.tv_value, item.value)
    }

}
