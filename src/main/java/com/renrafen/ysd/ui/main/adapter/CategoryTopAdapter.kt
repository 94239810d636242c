/*
 * Binds the top row of category icons. Each icon is drawn as a circle, and the item equal to
 * currCategory is styled as selected. updateSelect stores the new selection and redraws all rows.
 * Unlike CategoryLeftAdapter it notifies no listener, so any data that depends on the selection
 * must be loaded by the caller.
 */
package com.renrafen.ysd.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.CategoryBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
Desc: 商品分类顶部列表
 **/
class CategoryTopAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category_top) {

    var currCategory: CategoryBean? = null
        private set

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {

        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val vUp = holder.getView<View>(R.id.v_up)

        GlideApp.with(ivLogo)
            .load(item.icon)
            .circleCrop()
            .placeLoading(ivLogo)
            .into(ivLogo)

        tvName.text = item.categoryName

        // Every style set in the selected branch is reset in the other branch. Recycled views keep
        // the backgrounds, colour and visibility of the item bound before.
        if (currCategory == item){
            ivLogo.setBackgroundResource(R.drawable.bg_category_top_item)
            vUp.visibility = View.VISIBLE
            tvName.setBackgroundResource(R.drawable.bg_btn_common_color_oval)
            tvName.setTextColor(context.resources.getColor(R.color.white))
        }else{
            ivLogo.background = null
            vUp.visibility = View.INVISIBLE
            tvName.background = null
            tvName.setTextColor(context.resources.getColor(R.color.text_color_1))
        }
    }

    /**
     * Passing null removes the highlight from every row.
     */
    fun updateSelect(selectBean:CategoryBean?){
        this.currCategory = selectBean
        notifyDataSetChanged()
    }
}
