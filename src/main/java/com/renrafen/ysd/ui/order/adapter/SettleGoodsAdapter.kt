/*
 * Lists the goods of an order being submitted, with title, price, quantity and image. Each bind
 * resizes the image through a ConstraintSet: 50dp square when isFrame() is true, and 100dp
 * otherwise. No list is given in the constructor, so data must come later through the base
 * adapter.
 */
package com.renrafen.ysd.ui.order.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.OrderGoodsBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.jetbrains.anko.dip

/**
 * @Describe 订单商品列表子项
 **/
class SettleGoodsAdapter : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_submit_order_goods){

    override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
        val iv = holder.getView<ImageView>(R.id.iv)
        val root = holder.getView<ConstraintLayout>(R.id.item_goods_root)
        root.run {
            // clone copies the root's current constraints, so only the size of iv changes. applyTo
            // writes the result back. Both branches set width and height, so a recycled row never
            // keeps an earlier size.
            ConstraintSet().run {
                clone(root)
                item.run {
                    if (isFrame()) {
                        // dip converts dp to pixels for the context's screen density.
                        constrainWidth(R.id.iv, this@SettleGoodsAdapter.context.dip(50))
                        constrainHeight(R.id.iv, this@SettleGoodsAdapter.context.dip(50))
                    } else {
                        constrainWidth(R.id.iv, this@SettleGoodsAdapter.context.dip(100))
                        constrainHeight(R.id.iv, this@SettleGoodsAdapter.context.dip(100))
                    }
                }
                applyTo(root)
            }
        }

        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_price, "¥" + item.salesPrice)
        holder.setText(R.id.tv_count, "x" + item.num)

        // Only a non-empty headImg starts a load. A null or empty value falls to the clearing
        // branch.
        if (!TextUtils.isEmpty(item.headImg)) {
            GlideApp.with(context)
                .load(item.headImg)
                .centerCrop(5)
                .placeLoading(iv)
                .into(iv)
        } else {
            // Cancels a pending load and clears the image so a recycled row does not keep the
            // previous picture.
            GlideApp.with(context).clear(iv)
            holder.setImageDrawable(R.id.iv, null)
        }
    }

}
