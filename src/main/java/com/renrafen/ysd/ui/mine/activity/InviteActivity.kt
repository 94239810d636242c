/*
 * Builds an invite page around a registration link that carries the user's cached invite code. The
 * link is shown as a QR image, and the user can copy the code or the link, save the QR code to the
 * gallery, or share the link. The link is computed once per activity through a lazy property, so
 * every action in this instance uses the same code even if the cache changes later. Saving asks
 * for runtime storage permission, then regenerates the QR bitmap and writes it.
 */
package com.renrafen.ysd.ui.mine.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.showPermissionDialog
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.toClipboard
import com.renrafen.ysd.databinding.ActivityInviteBinding
import com.renrafen.ysd.ui.main.viewmodel.MineViewModel
import com.renrafen.ysd.util.ImageUtil
import com.renrafen.ysd.util.QrCodeUtil
import com.renrafen.ysd.util.UserCache
import com.renrafen.ysd.util.WxShareUtils
import com.yanzhenjie.permission.AndPermission

class InviteActivity : BaseNewActivity<MineViewModel, ActivityInviteBinding>() {

    private val inviteUrl by lazy {
        "http://h5.courier-app.example/register?inviteCode=${UserCache.getUserInviteCode()}"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.apply {
            mToolbar.setCenterTitle("邀请好友注册APP")
            // The QR image is a square of 175 dp converted to pixels, with black modules on white.
            // saveQr repeats the same parameters, so the saved file matches what is displayed.
            val size = dp2px(175f)
            ivQrCode.setImageBitmap(
                QrCodeUtil.createQRCodeBitmap(
                    inviteUrl,
                    size,
                    size,
                    "UTF-8",
                    "L",
                    "1",
                    Color.BLACK,
                    Color.WHITE
                )
            )
            tvInviteCode.text = UserCache.getUserInviteCode()
            tvInviteCode.setOnLongClickListener {
                UserCache.getUserInviteCode().toClipboard()
                // Returning false leaves the long press unconsumed, so the view's default
                // long-press handling still runs after the copy.
                false
            }

            tvSaveCode.clickNoRepeat {
                // saveQr runs only in the granted callback. On denial, a dialog explains why file
                // access is needed and nothing is saved.
                AndPermission.with(this@InviteActivity).runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        saveQr()
                    }
                    .onDenied {
                        showPermissionDialog("保存二维码需要存取文件权限")
                    }
                    .start()
            }

            tvCopyLink.clickNoRepeat {
                // Any exception while reaching the clipboard is caught and reported with a failure
                // toast instead of ending the activity.
                try {
                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("Label", inviteUrl))
                    toast("复制成功")
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast("复制失败")
                }
            }

            tvShare.clickNoRepeat {
                val title = "${UserCache.getUserNickname()}用户邀请你注册快运通APP"
                val launcherIcon = resources.getDrawable(R.mipmap.ic_launcher)
                WxShareUtils.shareWeb(this@InviteActivity, inviteUrl, "好友邀请", title, drawableToBitmap(launcherIcon) )
            }
        }
    }

    private fun saveQr() {
        val size = dp2px(175f)
        val qrBitmap = QrCodeUtil.createQRCodeBitmap(
            inviteUrl,
            size,
            size,
            "UTF-8",
            "L",
            "1",
            Color.BLACK,
            Color.WHITE
        )
        // Success is reported only when the bitmap was created and the gallery save returned true.
        // The saved name combines the app name with the user id.
        if (qrBitmap != null && ImageUtil.saveBitmap2Gallery(
                Ktx.app.resources!!.getString(R.string.app_name) + "邀请好友${UserCache.getUserId()}",
                qrBitmap
            )
        ) {
            toast("保存成功，请到相册查看")
        } else {
            toast("保存失败")
        }
    }

    /**
     * Copies the launcher drawable into a new bitmap of its intrinsic size for the share
     * thumbnail. The drawable must report a positive width and height, because createBitmap
     * rejects zero or negative sizes.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth // 取 drawable 的长宽
        val height = drawable.intrinsicHeight
        val config = Bitmap.Config.ARGB_4444
        val bitmap = Bitmap.createBitmap(width, height, config) //建立对应 bitmap
        val canvas = Canvas(bitmap) //建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas) //把 drawable 内容画到画布中
        return bitmap
    }
}
