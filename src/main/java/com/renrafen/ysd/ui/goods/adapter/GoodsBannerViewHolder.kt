/*
 * Supplies each page of an MZBanner carousel. createView inflates the page and keeps its
 * ImageView, and onBind loads that page's URL into it. onBind does nothing until createView has
 * stored the view.
 */
package com.renrafen.ysd.ui.goods.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.renrafen.ysd.R
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.renrafen.library.ext.getScreenWidth
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zhouwei.mzbanner.holder.MZViewHolder

class GoodsBannerViewHolder : MZViewHolder<String> {
    /**
     * Computed on first use and then reused for every bind of this holder.
     */
    val screenWidth by lazy { getScreenWidth() }
    private var mImageView: ImageView? = null

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_goods_banner, null)
        mImageView = view.findViewById<ImageView>(R.id.iv_bg)
        return view
    }

    override fun onBind(context: Context, position: Int, url: String?) {
        mImageView?.let {
            GlideApp.with(it)
                    .load(url ?: R.mipmap.icon_seat)
                    .error(R.mipmap.icon_seat)
                    .priority(Priority.HIGH)
                    .override(screenWidth, screenWidth)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeLoading(it)
                    .into(it)
        }

    }
}
