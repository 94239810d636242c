/*
 * Binds the hot-selling goods cards on the home screen. Each card shows an image, a title, a price
 * whose currency sign is drawn smaller, and a button that calls showAddCar with the goods id.
 * Unlike CategoryRightAdapter, it shows no sales unit, and it falls back to icon_seat when the
 * image fails to load.
 */
package com.renrafen.ysd.ui.main.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.ysd.R
import com.renrafen.ysd.app.ext.showAddCar
import com.renrafen.ysd.data.response.SimpleGoodsBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
Desc: 首页热销单品
 **/
class HotGoodsAdapter(data: ArrayList<SimpleGoodsBean>) : BaseQuickAdapter<SimpleGoodsBean, BaseViewHolder>(R.layout.item_hot_goods, data) {

    override fun convert(holder: BaseViewHolder, item: SimpleGoodsBean) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val ivAddCar = holder.getView<ImageView>(R.id.iv_add_car)

        GlideApp.with(ivLogo)
            .load(item.headImg)
            .centerCrop(5)
            .placeLoading(ivLogo)
            .error(R.mipmap.icon_seat)
            .into(ivLogo)

        tvName.text = item.title

        // Index 0 holds the currency sign, so the span over 0..1 shrinks only that character to
        // 12dp. For example, salesPrice 25 gives "¥ 25".
        val string = SpannableString("¥ " + item.salesPrice)
        string.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = string

        // The listener is set again on every bind, so a recycled card always uses its current
        // item's id.
        ivAddCar.setOnClickListener { context.showAddCar(item.id) }
    }
}
