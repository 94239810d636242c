/*
 * Shows a row of car specs where only one is selected and highlighted, and reports each change of
 * selection to onClickSpecListener. A starting selection is picked during binding, and each tap
 * replaces it and redraws every row.
 */
package com.renrafen.ysd.ui.dialog.adapter

import android.widget.TextView
import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.SpecListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

class AddCarSpecAdapter(private val defaultPosition:Int=0) : BaseQuickAdapter<SpecListBean, BaseViewHolder>(R.layout.item_add_car_spec, null) {

    var currSpec: SpecListBean? = null
    var onClickSpecListener: OnClickSpecListener? = null

    override fun convert(holder: BaseViewHolder, item: SpecListBean) {
        // The default is chosen on the first bind while nothing is selected, and -1 turns it off.
        // An index past the end falls back to the first item, so defaultPosition 5 with 3 specs
        // selects data[0]. A listener attached after this bind misses that first callback.
        if (currSpec == null && defaultPosition != -1) {
            currSpec = if (defaultPosition>=data.size) data[0] else data[defaultPosition]
            onClickSpecListener?.onChangeSpec(currSpec)
        }
        val tvSpec = holder.getView<TextView>(R.id.tv_spec)
        tvSpec.text = item.specName
        if (currSpec == item) {
            tvSpec.background = tvSpec.context.getResources().getDrawable(R.drawable.shape_main10_main_3dp)
            tvSpec.textColor = tvSpec.context.getResources().getColor(R.color.colorMain)
        } else {
            tvSpec.background = tvSpec.context.getResources().getDrawable(R.drawable.shape_f6_3dp)
            tvSpec.textColor = tvSpec.context.getResources().getColor(R.color.text_color_3)
        }
        tvSpec.onClick {
            currSpec = item
            // Every row is rebound so the previous selection loses its highlight before the
            // listener is told.
            notifyDataSetChanged()
            onClickSpecListener?.onChangeSpec(currSpec)
        }
    }

    interface OnClickSpecListener {
        fun onChangeSpec(specListBean: SpecListBean?)
    }

}
