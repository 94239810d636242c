/*
 * Binds each OrderBean to an item_order row, showing its time, state text and colour, price, item
 * count, a horizontal strip of goods thumbnails, up to two action buttons chosen by state and a
 * hint line. The goods strip is a nested RecyclerView run by OrderListGoodsAdapter. It is created
 * on a holder's first bind and refilled through setNewInstance when the holder is recycled.
 * LoadMoreModule attaches the base library's load-more support to this adapter.
 */
package com.renrafen.ysd.ui.order.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.OrderBean
import com.renrafen.ysd.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderAdapter(data: MutableList<OrderBean>) : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        val orderHint = holder.getView<TextView>(R.id.tv_order_hint)

        // getOrderTime passes the same pattern to TimeUtils for both parsing and output.
        holder.setText(R.id.tv_time, getOrderTime(item.createTime))
        holder.setText(R.id.tv_state, item.stateText)
        holder.setTextColor(R.id.tv_state, getOrderStateColor(item.state))
        holder.setText(R.id.tv_price, "￥" + item.totalMoney)
        holder.setText(R.id.tv_goods_num, "共" + item.totalNum + "件" + ">")

        val rcGoods = holder.getView<RecyclerView>(R.id.rc_goods)
        // Keeps the horizontal strip out of nested scrolling with the list that holds the row.
        rcGoods.isNestedScrollingEnabled = false
        if (item.goodsList != null && item.goodsList.size > 0) {
            rcGoods.visibility = View.VISIBLE
            // A null layout manager marks a holder's first bind. Only that branch installs an
            // OrderListGoodsAdapter, which is why the cast in the else branch relies on it.
            if (rcGoods.layoutManager == null) {
                rcGoods.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = OrderListGoodsAdapter(item.goodsList)
                // Forward touches on the goods strip to the item so the row still reacts to taps
                rcGoods.setOnTouchListener { v, event -> holder.itemView.onTouchEvent(event) }
                rcGoods.adapter = adapter
            } else {
                (rcGoods.adapter as OrderListGoodsAdapter).setNewInstance(item.goodsList)
            }
        } else {
            // Only the visibility changes here, so a recycled strip keeps its old data while it is
            // hidden.
            rcGoods.visibility = View.GONE
        }

        val operate1 = holder.getView<TextView>(R.id.tv_operate1)
        val operate2 = holder.getView<TextView>(R.id.tv_operate2)
        // Every branch sets the visibility of both buttons, because holders are reused. State "1"
        // shows one filled button, state "4" depends on isEvaluate, and any other state hides
        // both.
        when (item.state) {
            "1" -> {
                operate1.visibility = View.VISIBLE
                operate2.visibility = View.GONE
                operate1.text = "立即支付"
                operate1.setTextColor(context.resources.getColor(R.color.white))
                operate1.setBackgroundResource(R.drawable.shape_main_3dp)
            }
            "4" -> {
                when (item.isEvaluate) {
                    0 -> {
                        operate1.visibility = View.VISIBLE
                        operate2.visibility = View.VISIBLE
                        operate1.text = "立即评价"
                        operate1.setTextColor(context.resources.getColor(R.color.colorMain))
                        operate1.setBackgroundResource(R.drawable.shape_stroke_main_3dp)
                        // Replaces the state text set above, but only for this case. The state
                        // colour from getOrderStateColor is left unchanged.
                        holder.setText(R.id.tv_state,"待评价")
                        operate2.text = "申请售后"
                        operate2.setTextColor(context.resources.getColor(R.color.text_color_3))
                        operate2.setBackgroundResource(R.drawable.shape_stroke_666_3dp)
                    }
                    else -> {
                        operate1.visibility = View.VISIBLE
                        operate2.visibility = View.GONE
                        operate1.text = "申请售后"
                        operate1.setTextColor(context.resources.getColor(R.color.text_color_3))
                        operate1.setBackgroundResource(R.drawable.shape_stroke_666_3dp)
                    }
                }
            }
            else -> {
                operate1.visibility = View.GONE
                operate2.visibility = View.GONE
            }
        }

        orderHint.text = item.getOrderHintText()
        // An extPayState of 0 gives red, and any other value gives the main colour.
        if (item.extPayState == 0) {
            orderHint.setTextColor(context.resources.getColor(R.color.color_red))
        } else {
            orderHint.setTextColor(context.resources.getColor(R.color.colorMain))
        }
        // The hint is hidden when its text is null or empty.
        if (TextUtils.isEmpty(item.getOrderHintText())) {
            orderHint.visibility = View.GONE
        } else {
            orderHint.visibility = View.VISIBLE
        }
    }

    private fun getOrderTime(time: String?): String {
        return TimeUtils.getTimeLocalString("yyyy-MM-dd HH:mm:ss", time, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Matches on the state string. States "2" and "3" share one colour, and an unknown state such
     * as "9" falls back to text_color_1.
     */
    private fun getOrderStateColor(state: String): Int {
        val resources = context.resources
        return when (state) {
            "1" -> resources.getColor(R.color.color_red)  // 待付款
            "2" -> Color.parseColor("#F5BA80")
            "3" -> Color.parseColor("#F5BA80")
            "4" -> Color.parseColor("#7FC544")  // 已完成
            else -> resources.getColor(R.color.text_color_1)
        }
    }

}
