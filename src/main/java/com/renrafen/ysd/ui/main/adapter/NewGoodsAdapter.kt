/*
 * Binds each SimpleGoodsBean to an R.layout.item_new_goods row showing a Glide-loaded image, the
 * title, the summary and the sale price, plus an add button. Unlike LimitGoodsAdapter, it sets no
 * cell width and shows no market price or stock. Its click passes the item id to showAddCar on the
 * adapter's context.
 */
package com.renrafen.ysd.ui.main.adapter

import android.text.SpannableString
import android.text.Spanned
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

class NewGoodsAdapter(data: ArrayList<SimpleGoodsBean>) : BaseQuickAdapter<SimpleGoodsBean, BaseViewHolder>(R.layout.item_new_goods, data) {


    override fun convert(holder: BaseViewHolder, item: SimpleGoodsBean) {


        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvExplain = holder.getView<TextView>(R.id.tv_explain)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val ivAddCar = holder.getView<ImageView>(R.id.iv_add_car)

        GlideApp.with(ivLogo)
                .load(item.headImg)
                .centerCrop(5)
                .placeLoading(ivLogo)
                .error(R.mipmap.icon_seat)
                .into(ivLogo)

        tvName.text = item.title
        tvExplain.text = item.summary
        // Only the leading ¥ (index 0 to 1) is resized, to 12 dp. A salesPrice of 19.9 yields "¥
        // 19.9", with the digits at the view's own size.
        val addPrice = SpannableString("¥ ${item.salesPrice}")
        addPrice.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = addPrice

        // A new listener is set on every bind, so a recycled button always uses the id of the item
        // bound now.
        ivAddCar.setOnClickListener {
            context.showAddCar(item.id)
        }

    }
}
