/*
 * Binds product rows with an image, title, price and add-to-cart button. LoadMoreModule lets the
 * list page in more items at its end. A tap on the button passes the item's id and the adapter's
 * context to showAddCar.
 */
package com.renrafen.ysd.ui.goods.adapter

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
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewGoodsListAdapter : BaseQuickAdapter<SimpleGoodsBean, BaseViewHolder>(R.layout.item_new_goods_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleGoodsBean) {
        val logo = holder.getView<ImageView>(R.id.iv_logo)
        val name = holder.getView<TextView>(R.id.tv_name)
        val price = holder.getView<TextView>(R.id.tv_price)
        val addCar = holder.getView<ImageView>(R.id.iv_add_car)

        GlideApp.with(logo)
                .load(item.headImg)
                .centerCrop(5)
                .placeLoading(logo)
                .error(R.mipmap.icon_seat)
                .into(logo)
        name.text = item.title
        // The space after ¥ is part of the text, so a salesPrice of 9.9 shows as "¥ 9.9".
        val string = SpannableString("¥ ${item.salesPrice}")
        // Shrinks only index 0, the ¥ sign, to 12 dp (true selects dip units). The number keeps
        // the TextView's own size.
        string.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        price.text = string
        // Set on every bind, replacing a recycled row's old listener so a tap uses the current
        // item's id.
        addCar.setOnClickListener {
            showAddCar(context, item.id)
        }
    }

}
