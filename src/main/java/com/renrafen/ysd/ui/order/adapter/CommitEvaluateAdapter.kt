/*
 * Shows each ordered goods item with its picture, name, spec, price, count, an evaluation text
 * field and a nested 4-column image grid backed by CommitAfterSaleImageAdapter. Typed text is
 * written back into item.evaluateText. Deleting an image goes through the item and refreshes that
 * row with the "update_image" payload, which onBindViewHolder handles by rebinding only the grid.
 * Tapping the add tile asks for permissions, opens a picture selector capped by
 * item.getMaxImage(), and passes the chosen media to Listener.onUploadImage together with the row
 * holder and item.
 */
package com.renrafen.ysd.ui.order.adapter

import android.Manifest
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.OrderGoodsBean
import com.renrafen.ysd.util.GlideEngine
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.renrafen.ysd.widget.YEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.yanzhenjie.permission.AndPermission

class CommitEvaluateAdapter(val listener: Listener) : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_commit_evaluate) {

    override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
        // The holder is marked not recyclable, so its views, including the nested grid and its
        // adapter, are not reused for another goods item.
        holder.setIsRecyclable(false)
        val ivLogo = holder.getView<ImageView>(R.id.iv_goods_logo)
        val tvName = holder.getView<TextView>(R.id.tv_goods_name)
        val tvSpec = holder.getView<TextView>(R.id.tv_goods_spec)
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        val tvPrice = holder.getView<TextView>(R.id.tv_goods_price)
        val etEvaluate = holder.getView<YEditText>(R.id.et_evaluate)
        val rvImage = holder.getView<RecyclerView>(R.id.rc_img)
        val vLine = holder.getView<View>(R.id.v_line)

        GlideApp.with(ivLogo).load(item.headImg).centerCrop().placeLoading(ivLogo).into(ivLogo)
        tvName.text = item.title
        tvSpec.text = item.specName
        if (TextUtils.isEmpty(item.specName)) {
            tvSpec.visibility = View.INVISIBLE
        } else {
            tvSpec.visibility = View.VISIBLE
        }

        val span = SpannableString("¥ ${item.realPrice}")
        val absoluteSizeSpan = AbsoluteSizeSpan(12, true)
        // Only the first character, the currency sign, is set to 12dp. For "¥ 9.90", the ¥ is
        // drawn small and " 9.90" keeps the view's own text size.
        span.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = span

        tvNum.text = "x${item.realNum}"

        // The old text listener is cleared before setText, so filling in the saved text cannot
        // write back into an item. A new listener is attached afterwards and stores every edit in
        // item.evaluateText. The cursor is placed at the end of the text.
        etEvaluate.setListener(null)
        etEvaluate.setText(item.evaluateText)
        etEvaluate.setSelection(etEvaluate.length())
        etEvaluate.setListener { item.evaluateText = it }

        // An existing grid adapter is reused and given this item's list and fresh callbacks.
        // Otherwise a 4-column layout and a new adapter over item.imageUrlList are created.
        if (rvImage.adapter is CommitAfterSaleImageAdapter) {
            (rvImage.adapter as CommitAfterSaleImageAdapter).apply {
                setList(item.imageUrlList)
                setOnItemClickListener { _, _, itemPosition ->
                    if (data[itemPosition] == "add_image") {
                        toSelectImage(holder, item)
                    }
                }
                updateListener(object : CommitAfterSaleImageAdapter.Listener {
                    override fun onClickDelete(position: Int) {
                        // After item.deleteImageUrl gets the tapped position, the row is refreshed
                        // with the "update_image" payload so only the grid is rebound, not the
                        // text field.
                        item.deleteImageUrl(position)
                        this@CommitEvaluateAdapter.notifyItemChanged(holder.adapterPosition, "update_image")
                    }

                })
            }
        } else {
            rvImage.layoutManager = GridLayoutManager(context, 4)
            rvImage.adapter = CommitAfterSaleImageAdapter(item.imageUrlList).apply {
                setOnItemClickListener { _, _, itemPosition ->
                    if (data[itemPosition] == "add_image") {
                        toSelectImage(holder, item)
                    }
                }
                updateListener(object : CommitAfterSaleImageAdapter.Listener {
                    override fun onClickDelete(position: Int) {
                        item.deleteImageUrl(position)
                        this@CommitEvaluateAdapter.notifyItemChanged(holder.adapterPosition, "update_image")
                    }

                })

            }
        }
        // The divider is visible only under the last row. For example, with 3 goods only position
        // 2 shows it.
        if (holder.adapterPosition == data.size - 1) {
            vLine.visibility = View.VISIBLE
        } else {
            vLine.visibility = View.INVISIBLE
        }
    }

    // The "update_image" payload only refreshes the image grid of the item
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // With this payload, only the grid is rebound from data[position], and the goods details
        // and evaluation text are left as they are. Any other payload list, including an empty
        // one, falls through to a full bind through convert.
        if (payloads.contains("update_image")) {
            val item = data[position]
            val rvImage = holder.getView<RecyclerView>(R.id.rc_img)
            if (rvImage.adapter is CommitAfterSaleImageAdapter) {
                (rvImage.adapter as CommitAfterSaleImageAdapter).apply {
                    setList(item.imageUrlList)
                    setOnItemClickListener { _, _, itemPosition ->
                        if (data[itemPosition] == "add_image") {
                            toSelectImage(holder, item)
                        }
                    }
                    updateListener(object : CommitAfterSaleImageAdapter.Listener {
                        override fun onClickDelete(position: Int) {
                            item.deleteImageUrl(position)
                            this@CommitEvaluateAdapter.notifyItemChanged(holder.adapterPosition, "update_image")
                        }

                    })

                }
            } else {
                rvImage.layoutManager = GridLayoutManager(context, 4)
                rvImage.adapter = CommitAfterSaleImageAdapter(item.imageUrlList).apply {
                    setOnItemClickListener { _, _, itemPosition ->
                        if (data[itemPosition] == "add_image") {
                            toSelectImage(holder, item)
                        }
                    }
                    updateListener(object : CommitAfterSaleImageAdapter.Listener {
                        override fun onClickDelete(position: Int) {
                            item.deleteImageUrl(position)
                            this@CommitEvaluateAdapter.notifyItemChanged(holder.adapterPosition, "update_image")
                        }

                    })

                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Asks for camera and storage permissions. Once they are granted, and only when context is an
     * Activity, it opens a multi-select image gallery without cropping, limited to
     * item.getMaxImage() pictures. Results go to listener.onUploadImage with the holder and item,
     * and cancelling does nothing. If permission is refused, a toast says the feature needs camera
     * and file storage permission.
     */
    private fun toSelectImage(holder: BaseViewHolder, item: OrderGoodsBean) {
        AndPermission.with(context)
            .runtime()
            .permission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .onGranted {
                if (context is Activity) {
                    PictureSelector.create(context as Activity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(item.getMaxImage())
                            .isEnableCrop(false)
                            .circleDimmedLayer(false)
                            .rotateEnabled(true)
                            .scaleEnabled(true)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: MutableList<LocalMedia>) {
                                    listener.onUploadImage(holder, item, result)
                                }

                                override fun onCancel() {

                                }

                            })
                }
            }
            .onDenied {
                toast("此功能需要同意相机与文件存储权限")
            }
            .start()

    }

    interface Listener {

        /**
         * Receives the media picked for item together with its row holder. The adapter itself adds
         * nothing to item's image list after a selection.
         */
        fun onUploadImage(holder: BaseViewHolder, item: OrderGoodsBean, result: List<LocalMedia>)
    }
}
