/*
 * Shows the left-hand list of goods categories, highlights one selected category, and reports each
 * selection to a Listener so the goods shown can be reloaded. The selection is kept in
 * currCategory. setNewInstance picks the first selection from an index, and updateSelect changes
 * it later. Both of them call listener.updateGoodsData with the chosen bean.
 */
package com.renrafen.ysd.ui.main.adapter

import android.view.View
import android.widget.TextView

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.CategoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
Desc: 商品分类左侧列表
 **/
class CategoryLeftAdapter(val listener: Listener) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category_left) {

    /**
     * convert compares this with ==, so the highlight follows CategoryBean's equals. Only this
     * class can assign it.
     */
    var currCategory: CategoryBean? = null
        private set

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {

        val rootLayout = holder.getView<View>(R.id.root_layout)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val vLine = holder.getView<View>(R.id.v_line)

        tvName.text = item.categoryName

        if (currCategory == item){
            vLine.visibility = View.VISIBLE
            rootLayout.setBackgroundColor(context.resources.getColor(R.color.white))
            tvName.setTextColor(context.resources.getColor(R.color.colorMain))
        }else{
            vLine.visibility = View.INVISIBLE
            rootLayout.setBackgroundColor(context.resources.getColor(R.color.trans))
            tvName.setTextColor(context.resources.getColor(R.color.text_color_2))
        }
    }

    /**
     * Redraws every row so the previous selection loses its highlight. The listener is notified
     * even when null or the same bean is passed.
     */
    fun updateSelect(selectBean:CategoryBean?){
        this.currCategory = selectBean
        notifyDataSetChanged()

        listener.updateGoodsData(selectBean)
    }

    fun setNewInstance(list: MutableList<CategoryBean>?, index: Int) {
        // For a null or empty list nothing is selected, currCategory keeps its old value, and the
        // listener is not called.
        if (list != null && list.size != 0){
            // An index past the end falls back to the first item. For example, index 5 in a 3-item
            // list selects list[0].
            currCategory = if (index < list.size) list[index] else list[0]
            listener.updateGoodsData(currCategory)
        }
        super.setNewInstance(list)
    }

    interface Listener{
        //更新商品数据
        fun updateGoodsData(item:CategoryBean?)
    }
}
