/*
 * Binds the goods rows on the right side of the category screen. Each row shows an image, title,
 * price and optional sales unit, plus a button that calls showAddCar with the goods id.
 * LoadMoreModule gives this adapter BaseQuickAdapter's load-more support for paged lists.
 */
package com.renrafen.ysd.ui.main.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.ysd.R
import com.renrafen.ysd.app.ext.showAddCar
import com.renrafen.ysd.data.response.SimpleGoodsBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
Desc: 商品分类右侧列表
 **/
class CategoryRightAdapter : BaseQuickAdapter<SimpleGoodsBean, BaseViewHolder>(R.layout.item_category_right), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SimpleGoodsBean) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvPriceUnit = holder.getView<TextView>(R.id.tv_price_unit)
        val ivAddCar = holder.getView<ImageView>(R.id.iv_add_car)

        GlideApp.with(ivLogo)
            .load(item.headImg)
            .centerCrop(5)
            .placeLoading(ivLogo)
            .into(ivLogo)

        tvName.text = item.title

        // The currency sign sits at index 0, so the span over 0..1 shrinks only that character to
        // 12dp. For example, salesPrice 9.9 gives "¥ 9.9", and the rest of the text keeps the
        // TextView's own size.
        val string = SpannableString("¥ " + item.salesPrice)
        string.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = string

        // The unit is cleared explicitly when it is null or empty, because a recycled row would
        // otherwise still show the unit of the item bound before.
        if (!TextUtils.isEmpty(item.salesUnit)){
            tvPriceUnit.text = "/${item.salesUnit}"
        }else{
            tvPriceUnit.text = ""
        }

        // Each bind replaces the click listener, so a recycled row always acts on its current
        // item's id.
        ivAddCar.setOnClickListener { context.showAddCar(item.id) }

    }
}
