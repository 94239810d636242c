/*
 * Shows a list of detail images, each as wide as the screen less 24 dp and as tall as its own
 * aspect ratio requires. convert only preloads the URL. When that is ready, a posted step sets the
 * row height and calls listener.onHeightChanged if the height changed. It then loads the image
 * into the view at that exact size. The adapter starts with null data, which is filled in later.
 */
package com.renrafen.ysd.ui.goods.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.ysd.R
import com.renrafen.ysd.util.glide.GlideApp
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.jetbrains.anko.dip

class GoodsDetailsAdapter(val listener: Listener)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_details, null) {

    interface Listener {
        fun onHeightChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        // The view is marked with its item, so a preload that ends after the row was bound again
        // leaves it alone.
        imageView.setTag(R.id.iv_img, item)

        GlideApp.with(imageView)
                .load(item)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide handle the failure as usual, and the row keeps
                    // whatever height it had.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Returning true marks the event as handled, so nothing is sized for an
                        // empty result.
                        if (resource == null) return true

                        // Skips all view work once the host activity is finishing.
                        if (context is Activity && (context as Activity).isFinishing) return true
                        imageView.post {
                            if (imageView.getTag(R.id.iv_img) != item) return@post
                            val width = getScreenWidth() - context.dip(24)
                            // 根据原图宽高比计算新的宽高
                            val height = resource.intrinsicHeight * width / resource.intrinsicWidth
                            // 图片高度有变化才修改高度
                            if (imageView.layoutParams.height != height) {
                                imageView.layoutParams.height = height
                                imageView.requestLayout()
                                // Fires only on a real change, so the host hears once per new
                                // height, not on every bind.
                                listener.onHeightChanged()
                            }
                            // This second load draws the image cropped to exactly the width and
                            // height just computed.
                            GlideApp.with(imageView)
                                    .load(item)
                                    .centerCrop()
                                    .override(width, height)
                                    .into(imageView)
                        }
                        // Returning false lets the preload target receive the resource normally.
                        return false
                    }
                })
                .preload()
    }
}
