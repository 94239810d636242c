/*
 * Binds each AddressBean to an item_address row with name and phone, full address, and a check-box
 * icon at the start of tv_default. The checked icon is used when isDefault is 1, and the unchecked
 * icon for any other value.
 */
package com.renrafen.ysd.ui.order.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShipAddressAdapter
    : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address) {

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        holder.setText(R.id.tv_name_phone, item.getNameAndPhone())
        holder.setText(R.id.tv_address, item.getAllAddress())
        val drawable: Drawable =
                if (item.isDefault == 1) {
                    // mutate gives this drawable its own state, so tinting it does not tint other
                    // drawables loaded from the same resource.
                    context.resources.getDrawable(R.mipmap.ic_box_check).mutate().apply {
                        DrawableCompat.setTint(this, context.resources.getColor(R.color.colorMain))
                    }
                } else {
                    context.resources.getDrawable(R.mipmap.ic_box_uncheck)
                }
        // setCompoundDrawablesRelative draws only within bounds that are already set, so the
        // intrinsic size is applied here first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        holder.getView<TextView>(R.id.tv_default).setCompoundDrawablesRelative(drawable,
                null, null, null)
    }
}
