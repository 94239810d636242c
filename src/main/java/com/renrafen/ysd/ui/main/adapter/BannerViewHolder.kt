/*
 * Supplies the banner pages for an MZBanner carousel. createView inflates the banner layout and
 * keeps its image view, and onBind loads the banner's url into that kept view with Glide.
 */
package com.renrafen.ysd.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.BannerBean
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.zhouwei.mzbanner.holder.MZViewHolder

class BannerViewHolder : MZViewHolder<BannerBean> {

    /**
     * This is set only by createView, so an onBind call before any view has been created returns
     * without loading.
     */
    private var mImageView: ImageView? = null

    override fun createView(context: Context?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null)
        mImageView = view.findViewById<ImageView>(R.id.iv_bg)
        return view
    }

    override fun onBind(context: Context?, position: Int, bannerEntity: BannerBean?) {
        val imageView = mImageView ?: return
        // A null bean or a null url falls back to icon_seat, and the same image is shown if
        // loading fails.
        GlideApp.with(imageView)
            .load(bannerEntity?.url ?: R.mipmap.icon_seat)
            .error(R.mipmap.icon_seat)
            .centerCrop()
            .placeLoading(imageView)
            .into(imageView)
    }
}
