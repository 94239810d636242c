/*
 * Binds each after-sale item row: the checkbox from the item's select flag, the product image
 * through Glide, the title, spec, price and quantity, and a greyed, locked look for rows whose
 * state is 2. A partial rebind with the "checked" payload refreshes only the checkbox and leaves
 * the image and texts as they are.
 */
package com.renrafen.ysd.ui.order.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.ApplyAfterSaleBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 申请售后商品
 */
class ApplyAfterSaleAdapter :
    BaseQuickAdapter<ApplyAfterSaleBean, BaseViewHolder>(R.layout.item_apply_after_sale) {
    override fun convert(holder: BaseViewHolder, item: ApplyAfterSaleBean) {
        val cbChoose = holder.getView<CheckBox>(R.id.checkbox)
        val ivGoods = holder.getView<ImageView>(R.id.iv_logo)
        val tvGoodsName = holder.getView<TextView>(R.id.tv_goods_name)
        val tvGoodsSpecs = holder.getView<TextView>(R.id.tv_goods_spec)
        val tvGoodsCount = holder.getView<TextView>(R.id.tv_num)
        val tvGoodsPrice = holder.getView<TextView>(R.id.tv_goods_price)
        val line = holder.getView<View>(R.id.v_line)
        cbChoose.isChecked = item.select
        GlideApp.with(ivGoods).load(item.headImg).centerCrop().placeLoading(ivGoods).into(ivGoods)
        tvGoodsName.text = item.title
        tvGoodsSpecs.text = item.specName
        // INVISIBLE rather than GONE keeps the spec line's space, so rows with and without a spec
        // keep the same height.
        tvGoodsSpecs.visibility = if (TextUtils.isEmpty(item.specName)) View.INVISIBLE else View.VISIBLE
        val spannableString = SpannableString("¥ " + item.realPrice)
        // The span covers index 0 only, the "¥" sign, at 12dp; realPrice 9.9 gives "¥ 9.9" with
        // just the sign resized.
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvGoodsPrice.text = spannableString
        tvGoodsCount.text = "x${item.realNum}"
        // Only the row at the last data index shows the divider; with 3 items that is position 2.
        // Both branches set visibility because holders are recycled.
        if (holder.adapterPosition == data.size - 1) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.INVISIBLE
        }
        // Every branch resets enabled state and colours so a recycled holder does not keep a
        // previous row's disabled look.
        if (item.state == 2) {
            cbChoose.isEnabled = false
            tvGoodsName.setTextColor(context.resources.getColor(R.color.text_color_3))
            tvGoodsPrice.setTextColor(context.resources.getColor(R.color.text_color_3))
        } else {
            cbChoose.isEnabled = true
            tvGoodsName.setTextColor(context.resources.getColor(R.color.text_color_1))
            tvGoodsPrice.setTextColor(context.resources.getColor(R.color.text_color_1))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any other payload, or an empty payload list, falls through to the full bind in convert.
        if (payloads.contains("checked")) {
            val cbChoose = holder.getView<CheckBox>(R.id.checkbox)
            cbChoose.isChecked = data[holder.adapterPosition].select
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
