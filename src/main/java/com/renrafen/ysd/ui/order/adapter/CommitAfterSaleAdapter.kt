/*
 * Binds each after-sale return row: the goods picture, name, spec and shipped amount, a quantity
 * stepper, a reason picker, a remark field and a nested four-column image grid. Edits are written
 * straight into the bound ApplyAfterSaleBean: the stepper sets returnNum, the dialog sets reason,
 * the tagged text watcher writes otherMark, and deleting an image calls deleteImageUrl. Tapping
 * the "add_image" cell asks for camera and storage permission, then opens a multi-select gallery
 * capped at item.maxImage. The gallery's picks go to Listener.onUploadImage along with the holder
 * and item. A delete redraws the row with the "update_image" payload, which onBindViewHolder uses
 * to refresh only the image grid.
 */
package com.renrafen.ysd.ui.order.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.data.response.ApplyAfterSaleBean
import com.renrafen.ysd.ui.dialog.AfterSaleReasonDialog
import com.renrafen.ysd.ui.order.adapter.listener.AdapterTextWatcher
import com.renrafen.ysd.util.GlideEngine
import com.renrafen.ysd.util.glide.GlideApp
import com.renrafen.ysd.util.glide.placeLoading
import com.renrafen.ysd.widget.AddSubUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

/**
 * The adapter does not upload images itself; it passes gallery results to the listener given at
 * construction.
 */
class CommitAfterSaleAdapter(val listener: Listener) :
    BaseQuickAdapter<ApplyAfterSaleBean, BaseViewHolder>(R.layout.item_commit_after_sale, null) {
    /**
     * Created lazily on the first reason tap, and the same dialog instance then serves every row.
     */
    private val reasonDialog: AfterSaleReasonDialog by lazy {
        AfterSaleReasonDialog(context)
    }
    override fun convert(holder: BaseViewHolder, item: ApplyAfterSaleBean) {
        // Keeps this holder out of RecyclerView's recycle pool, so its views and the listeners set
        // on them are not handed to another position through the pool.
        holder.setIsRecyclable(false)
        val ivGoodsLogo = holder.getView<ImageView>(R.id.iv_goods_logo)
        val tvGoodsName = holder.getView<TextView>(R.id.tv_goods_name)
        val tvGoodsSpec = holder.getView<TextView>(R.id.tv_goods_spec)
        val tvSendNum = holder.getView<TextView>(R.id.tv_send_num)
        val addSub = holder.getView<AddSubUtils>(R.id.add_sub)
        val tvReason = holder.getView<TextView>(R.id.tv_reason)
        val etOtherMark = holder.getView<EditText>(R.id.et_other_mark)
        val rcImg = holder.getView<RecyclerView>(R.id.rc_img)
        GlideApp.with(ivGoodsLogo).load(item.headImg)
            .centerCrop().placeLoading(ivGoodsLogo).into(ivGoodsLogo)
        tvGoodsName.text = item.title
        tvGoodsSpec.text = item.specName
        if (TextUtils.isEmpty(item.specName)) {
            // INVISIBLE rather than GONE keeps the spec line's space, so rows without a spec keep
            // the same layout.
            tvGoodsSpec.visibility = View.INVISIBLE
        } else {
            tvGoodsSpec.visibility = View.VISIBLE
        }
        // With realNum 5 and salesUnit "kg" this shows "实发：5/kg".
        tvSendNum.text = "实发：${item.realNum}/${item.salesUnit}"
        addSub.setNumType(false)
        // The upper limits and the starting value are all taken from item.returnNum, with a floor
        // of 0.01; for returnNum 3 the stepper opens at 3 with bounds 0.01 to 3.
        addSub.setInventory(item.returnNum)
        addSub.setBuyMax(item.returnNum)
        addSub.setBuyMin(0.01f)
        addSub.setCurrentNumber(item.returnNum)
        // Writes each change back into the bean, so a later rebind reads the edited amount rather
        // than the old one.
        addSub.setOnChangeValueListener { currentValue, _ ->
            item.returnNum = currentValue
        }
        tvReason.text = item.reason
        tvReason.clickNoRepeat {
            // The chosen reason updates both the bean and the label, so the text survives a
            // rebind.
            reasonDialog.show({
                item.reason = it
                tvReason.text = it
            }, tvReason)
        }
        // Each row's field keeps its own watcher in its tag. It is detached before setText so
        // filling in this row's text is not written into the item it held before, then pointed at
        // this item and reattached.
        val textWatcher = etOtherMark.tag as? AdapterTextWatcher ?: AdapterTextWatcher().also { etOtherMark.tag = it }
        etOtherMark.removeTextChangedListener(textWatcher)
        etOtherMark.setText(item.otherMark)
        textWatcher.setAdapterItemData(item)
        etOtherMark.addTextChangedListener(textWatcher)
        // The grid adapter is reused, but its list and callbacks are replaced, because the
        // callbacks capture this bind's holder and item.
        if (rcImg.adapter is CommitAfterSaleImageAdapter) {
            val adapter = rcImg.adapter as CommitAfterSaleImageAdapter
            adapter.setList(item.getImageUrlList())
            adapter.setOnItemClickListener { _, _, position ->
                val name = adapter.data[position]
                // "add_image" is a marker entry in the list from getImageUrlList; only that cell
                // opens the picker, and taps on real images do nothing here.
                if (name == "add_image") {
                    toSelectImage(holder, item)
                }
            }
            adapter.updateListener(object : CommitAfterSaleImageAdapter.Listener {
                override fun onClickDelete(position: Int) {
                    item.deleteImageUrl(position)
                    // holder.adapterPosition is read when the click happens rather than captured
                    // at bind time, so it matches the row's current place; the payload sends the
                    // redraw through the partial path below.
                    notifyItemChanged(holder.adapterPosition, "update_image")
                }
            })
        } else {
            // First bind for this grid: it gets a four-column layout and a fresh adapter.
            rcImg.layoutManager = GridLayoutManager(context, 4)
            val adapter = CommitAfterSaleImageAdapter(item.getImageUrlList())
            adapter.setOnItemClickListener { adapter, view, position ->
                val name = adapter.data[position]
                if (name == "add_image") {
                    toSelectImage(holder, item)
                }
            }
            adapter.updateListener(object : CommitAfterSaleImageAdapter.Listener {
                override fun onClickDelete(position: Int) {
                    item.deleteImageUrl(position)
                    notifyItemChanged(holder.adapterPosition, "update_image")
                }

            })
            rcImg.adapter = adapter
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The partial path redraws only the image grid and leaves the stepper, reason and remark
        // views as they are, which avoids resetting their text while they are being edited.
        if (payloads.contains("update_image")) {
            val item = data[position]
            val rcImg = holder.getView<RecyclerView>(R.id.rc_img)
            if (rcImg.adapter is CommitAfterSaleImageAdapter) {
                val adapter = rcImg.adapter as CommitAfterSaleImageAdapter
                adapter.setList(item.getImageUrlList())
                adapter.setOnItemClickListener { _, _, position ->
                    val name = adapter.data[position]
                    if (name == "add_image") {
                        toSelectImage(holder, item)
                    }
                }
                adapter.updateListener(object : CommitAfterSaleImageAdapter.Listener {
                    override fun onClickDelete(position: Int) {
                        item.deleteImageUrl(position)
                        notifyItemChanged(holder.adapterPosition, "update_image")
                    }
                })
            } else {
                rcImg.layoutManager = GridLayoutManager(context, 4)
                val adapter = CommitAfterSaleImageAdapter(item.getImageUrlList())
                adapter.setOnItemClickListener { adapter, view, position ->
                    val name = adapter.data[position]
                    if (name == "add_image") {
                        toSelectImage(holder, item)
                    }
                }
                adapter.updateListener(object : CommitAfterSaleImageAdapter.Listener {
                    override fun onClickDelete(position: Int) {
                        item.deleteImageUrl(position)
                        notifyItemChanged(holder.adapterPosition, "update_image")
                    }

                })
                rcImg.adapter = adapter
            }
        } else {
            // An empty payload list, or any other payload, goes to the base adapter's normal
            // binding.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Permission comes first, then the gallery; the selection limit is read from the item at tap
     * time.
     */
    private fun toSelectImage(holder: BaseViewHolder, item: ApplyAfterSaleBean) {
        AndPermission.with(context)
            .runtime()
            .permission(
                arrayOf(
                    Permission.CAMERA,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .onGranted {
                // PictureSelector is created from an Activity, so if the context is not one,
                // granting permission opens nothing.
                if (context is Activity) {
                    PictureSelector.create(context as Activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(item.maxImage)
                        .isEnableCrop(false)
                        .circleDimmedLayer(false)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // The picks are passed on unchanged, together with the holder and
                            // item, so the caller can tie the upload to this row.
                            override fun onResult(result: List<LocalMedia>) {
                                (listener.onUploadImage(holder, item, result))
                            }

                            // Cancelling leaves the item and its image list unchanged.
                            override fun onCancel() {

                            }
                        })
                }
            }
            .onDenied {
                // If permission is refused, only a toast explains that camera and storage access
                // is needed.
                toast("此功能需要同意相机与文件存储权限")
            }
            .start()
    }

    /**
     * Implemented by the screen hosting the list. It receives the selected media for a row, along
     * with that row's holder and bean.
     */
    interface Listener {
        fun onUploadImage(
            holder: BaseViewHolder,
            item: ApplyAfterSaleBean,
            result: List<LocalMedia>
        )
    }
}
