/*
 * Binds each SimpleGoodsBean to an R.layout.item_limit_goods cell showing a Glide-loaded image,
 * the title, the sale price, a struck-through market price, the remaining stock and an add button.
 * The cell width is computed once per adapter from the screen width and applied on every bind.
 * Each bind rewrites every view it fetches, so a recycled holder keeps nothing from an earlier
 * item. The add button passes the item id to showAddCar on the adapter's context.
 */
package com.renrafen.ysd.ui.main.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.ysd.R
import com.renrafen.ysd.app.ext.showAddCar
import com.renrafen.ysd.data.response.SimpleGoodsBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LimitGoodsAdapter(data: ArrayList<SimpleGoodsBean>)  : BaseQuickAdapter<SimpleGoodsBean, BaseViewHolder>(R.layout.item_limit_goods, data) {

    /**
     * Computed once at construction so that about 3.6 cells span the screen; a screen width of
     * 1080 gives 300 per cell.
     */
    private val itemWidth  = getScreenWidth() / 3.6f

    override fun convert(holder: BaseViewHolder, item: SimpleGoodsBean) {

        val itemLayoutRoot = holder.getView<View>(R.id.item_layout_root)
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvRemainCount = holder.getView<TextView>(R.id.tv_remain_count)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvLimitPrice = holder.getView<TextView>(R.id.tv_limit_price)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val ivAddCar = holder.getView<ImageView>(R.id.iv_add_car)

        // The width is set only when the root already has layout params, and the float is
        // truncated: 299.7 becomes 299.
        itemLayoutRoot.layoutParams?.let {
            it.width = itemWidth.toInt()
        }

        GlideApp.with(ivLogo)
                .load(item.headImg)
                .centerCrop(5)
                .placeLoading(ivLogo)
                .error(R.mipmap.icon_seat)
                .into(ivLogo)

        tvName.text = item.title
        val addPrice = SpannableString("¥ ${item.salesPrice}")
        // The span covers index 0 to 1, which is only the ¥ sign, and draws it at 10 dp. For "¥
        // 9.9" the space and the digits keep the TextView's own size.
        addPrice.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLimitPrice.text = addPrice

        val prePrice = SpannableString("¥ ${item.marketPrice}")
        prePrice.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = prePrice
        // Assigning the flags replaces any earlier paint flags with exactly strike-through plus
        // anti-aliasing.
        tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // The stock is appended straight after the label with no space: a stock of 5 shows 仅剩5.
        tvRemainCount.text = "仅剩" + item.stock

        ivAddCar.setOnClickListener {
            context.showAddCar(item.id)
        }

    }


}
