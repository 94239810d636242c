/*
 * Shows each string of the given list as the text of tv_reason in an item_after_sale_reason row;
 * convert runs for every row that is bound.
 */
package com.renrafen.ysd.ui.dialog.adapter

import com.renrafen.ysd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One after-sale reason per row.
 */
class AfterSaleReasonAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_after_sale_reason, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_reason, item)
    }
}
