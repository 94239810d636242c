/*
 * Binds each permission row's name, explanation, icon and a check image that mirrors its select
 * flag. Tapping a row flips the flag on the item itself and redraws that row, so callers reading
 * the data list see the current choice.
 */
package com.renrafen.ysd.ui.login.adapter

import android.view.View
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.ysd.R
import com.renrafen.ysd.data.local.PermissionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StartPermissionAdapter(data: ArrayList<PermissionBean>) : BaseQuickAdapter<PermissionBean, BaseViewHolder>(layoutResId = R.layout.item_start_permission, data = data) {

    override fun convert(holder: BaseViewHolder, item: PermissionBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_explain, item.explain)
            .setImageResource(R.id.iv_icon, item.iconId)
        if (item.select) {
            holder.setImageResource(R.id.iv_check, R.mipmap.per_seled)
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.per_unselect)
        }

        holder.getView<View>(R.id.item_permission).clickNoRepeat {
            item.select = !item.select
            // The position is read at click time, so the correct row redraws even if rows have
            // moved since binding.
            notifyItemChanged(holder.adapterPosition)
        }
    }
}
