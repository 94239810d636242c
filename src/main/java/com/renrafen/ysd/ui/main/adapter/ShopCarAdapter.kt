/*
 * Renders swipeable shop-car rows and reports the user's actions to a Listener, which owns totals,
 * counts and deletion. Toggling selection changes the bean in place and requests a partial refresh
 * with the "select" payload. onBindViewHolder handles that payload, and also "update_num", by
 * redrawing a single view instead of running convert again. The item state decides whether the row
 * is selectable: states 2 and 3 force the bean to unselected.
 */
package com.renrafen.ysd.ui.main.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.ShopCarBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.renrafen.ysd.widget.AddSubUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class ShopCarAdapter(val listener: Listener) : BaseQuickAdapter<ShopCarBean, BaseViewHolder>(R.layout.item_shop_car) {

    /**
     * Callbacks receive the position computed in convert at bind time, together with the bean
     * itself.
     */
    interface Listener {
        fun onSelectGoodsChange(position: Int, item: ShopCarBean, isSelect: Boolean)
        fun onGoodsNumChange(addSub: AddSubUtils, item: ShopCarBean, num: Float, position: Int)
        fun onClickDelete(item: ShopCarBean,position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: ShopCarBean) {

        val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
        val ivSelectBtn = holder.getView<ImageView>(R.id.iv_select_btn)
        val ivGoodsLogo = holder.getView<ImageView>(R.id.iv_goods_logo)
        val ivGoodsState = holder.getView<ImageView>(R.id.iv_goods_state)
        val tvGoodsName = holder.getView<TextView>(R.id.tv_goods_name)
        val tvGoodsSpec = holder.getView<TextView>(R.id.tv_goods_spec)
        val tvGoodsPrice = holder.getView<TextView>(R.id.tv_goods_price)
        val addSub = holder.getView<AddSubUtils>(R.id.add_sub)
        val ivDelete = holder.getView<TextView>(R.id.iv_delete)

        // The position is computed once per bind and captured by every click and change lambda
        // below. An adapterPosition of 3 with one header and no footer gives 2.
        val position = holder.adapterPosition - headerLayoutCount - footerLayoutCount

        // The flag is flipped before notifying so that the "select" payload path reads the new
        // value from data. The listener is then told the resulting state.
        ivSelectBtn.clickNoRepeat {
            item.isSelect = !item.isSelect
            notifyItemChanged(position, "select")
            listener.onSelectGoodsChange(position, item, item.isSelect)
        }

        GlideApp.with(ivGoodsLogo)
                .load(item.headImg)
                .centerCrop()
                .placeLoading(ivGoodsLogo)
                .into(ivGoodsLogo)

        tvGoodsName.text = item.title
        tvGoodsSpec.text = item.specName
        // INVISIBLE rather than GONE, so an empty spec still keeps its space in the row layout.
        if(TextUtils.isEmpty(item.specName)){
            tvGoodsSpec.visibility = View.INVISIBLE
        }else{
            tvGoodsSpec.visibility = View.VISIBLE
        }

        val goodsPrice = SpannableString("¥ ${item.salesPrice}")
        goodsPrice.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvGoodsPrice.text = goodsPrice

        addSub.setBuyMin(1f)
        addSub.setCurrentNumber(item.num, false)
        // Reports every number change together with the widget, letting the listener act on that
        // widget directly; isByClickBtn is ignored.
        addSub.setOnChangeValueListener { number, isByClickBtn ->
            listener.onGoodsNumChange(addSub, item, number, position)
        }
        ivDelete.clickNoRepeat {
            listener.onClickDelete(item,position)
        }

        // Only state 1 sets the select icon from isSelect and enables the button.
        when (item.state) {
            1 -> { // 正常状态
                ivGoodsState.visibility = View.GONE
                ivSelectBtn.isEnabled = true
                if (item.isSelect) {
                    ivSelectBtn.setImageResource(R.mipmap.icon_selected)
                } else {
                    ivSelectBtn.setImageResource(R.mipmap.icon_un_select)
                }
            }
            // Writing false to the bean itself means the unselected state persists in data after
            // this bind, not just on screen.
            2 -> {// 售罄，商品在商品选择的时候不可选,自动置为非选中状态
                item.isSelect = false
                ivSelectBtn.setImageResource(R.mipmap.icon_un_select)
                ivSelectBtn.isEnabled = false
                ivGoodsState.visibility = View.VISIBLE
                ivGoodsState.setImageResource(R.mipmap.icon_sell_out)
            }
            3 -> {// 无效，商品在商品选择的时候不可选,自动置为非选中状态
                item.isSelect = false
                ivSelectBtn.setImageResource(R.mipmap.icon_un_select)
                ivSelectBtn.isEnabled = false
                ivGoodsState.visibility = View.VISIBLE
                ivGoodsState.setImageResource(R.mipmap.icon_invalid)
            }
            else -> {
                ivGoodsState.visibility = View.GONE
            }
        }

    }

    /**
     * Payloads are checked in order: "select" wins over "update_num" if both arrive. An empty
     * payload list falls through to the full bind, which calls convert.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("select")) {//由payLoad的内容决定是那种刷新
            val ivSelectBtn = holder.getView<ImageView>(R.id.iv_select_btn)
            if (data[position].isSelect) {
                ivSelectBtn.setImageResource(R.mipmap.icon_selected)
            } else {
                ivSelectBtn.setImageResource(R.mipmap.icon_un_select)
            }
        }else if (payloads.contains("update_num")) {
            val addSub = holder.getView<AddSubUtils>(R.id.add_sub)
            addSub.setCurrentNumber(data[position].num, false)
        } else {//全局刷新
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
