/*
 * Lists delivery dates with at most one highlighted row, the one equal to currDate. The caller
 * sets that row through updateSelectDate, which redraws the list, and reads it back with
 * getSelectDate.
 */
package com.renrafen.ysd.ui.dialog.adapter

import android.widget.TextView
import com.renrafen.ysd.R
import com.renrafen.ysd.ui.dialog.bean.DeliveryTimeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.jetbrains.anko.backgroundResource

class DeliveryTimeAdapter(data: MutableList<DeliveryTimeBean>) :
    BaseQuickAdapter<DeliveryTimeBean,
            BaseViewHolder>(R.layout.item_delivery_time, data) {

    /**
     * Null leaves every row unhighlighted.
     */
    private var currDate: DeliveryTimeBean? = null
    override fun convert(holder: BaseViewHolder, item: DeliveryTimeBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // The label is chosen by position, not by the item, so whatever date sits first always
        // shows the fixed text.
        when (holder.adapterPosition) {
            0 -> tvName.text = "明日"
            else -> tvName.text = item.dateString + "/" + item.weekString
        }
        if (item == currDate) {
            tvName.backgroundResource = R.drawable.shape_main10_main_3dp
            tvName.setTextColor(context.resources.getColor(R.color.colorMain))
        } else {
            tvName.backgroundResource = R.drawable.shape_f6_3dp
            tvName.setTextColor(context.resources.getColor(R.color.text_color_3))
        }
    }

    fun updateSelectDate(currDate: DeliveryTimeBean?) {
        this.currDate = currDate
        // A full refresh clears the old highlight as well as drawing the new one.
        notifyDataSetChanged()
    }

    fun getSelectDate(): DeliveryTimeBean? {
        return currDate
    }

}
