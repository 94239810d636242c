/*
 * Binds one cell of the home category grid. It sizes every cell to a fifth of the screen width,
 * makes it 15dp taller than it is wide, and then loads the category icon and name.
 */
package com.renrafen.ysd.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.library.ext.screenWidth
import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.CategoryBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.jetbrains.anko.dip

/**
 * Both lazy sizes are computed on first use and then reused. For example, a 1080px screen gives
 * itemWidth 216, and itemHeight is 216 plus 15dp in pixels, which is 261 at density 3.
 */
class HomeCategoryItemAdapter(data: ArrayList<CategoryBean>) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_home_top_category_item, data) {

    //每行5个
    private val itemWidth: Int by lazy { screenWidth / 5 }

    //高度比宽度多15dp
    private val itemHeight: Int by lazy { screenWidth / 5 + context.dip(15) }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {

        //每个item的layout params
        val layoutParams = holder.getView<View>(R.id.item_layout_root).layoutParams
        // The existing layout params are edited in place, so the cell root takes the fixed size.
        // If the view has no params, nothing is changed.
        layoutParams?.apply {
            width = itemWidth
            height = itemHeight
        }

        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)

        // A failed icon load shows icon_seat instead.
        GlideApp.with(ivLogo)
            .load(item.icon)
            .centerCrop(itemWidth)
            .error(R.mipmap.icon_seat)
            .placeLoading(ivLogo)
            .into(ivLogo)

        holder.getView<TextView>(R.id.tv_name).text = item.categoryName
    }
}
