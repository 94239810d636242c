/*
 * Shows the signed-in user's cached avatar, nickname and phone number, and lets the user change
 * the avatar or nickname or open the shipping address screen. An avatar change runs through a
 * chain: a bottom list choice, a runtime permission request, a camera or gallery picker with
 * cropping, file selection in uploadHeadImage, then the view model upload. The upload result
 * arrives in userLogoLiveData, which calls updateUserInfo with type 0. updateLiveData then reports
 * the type, and the matching view is refreshed from UserCache and an UpdateUserInfo event is
 * posted. A nickname change skips the upload and calls updateUserInfo with type 1 directly, so
 * both paths depend on the observers registered in initObserver.
 */
package com.renrafen.ysd.ui.mine.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getNavigationBarHeight
import com.renrafen.library.ext.isNavigationBarShow
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.showPermissionDialog
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.data.event.UpdateUserInfo
import com.renrafen.ysd.databinding.ActivityUserInfoBinding
import com.renrafen.ysd.ui.login.viewmodel.PerfectViewModel
import com.renrafen.ysd.ui.order.activity.ShipAddressActivity
import com.renrafen.ysd.util.GlideEngine
import com.renrafen.ysd.util.UserCache
import com.renrafen.ysd.util.glide.GlideApp
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * 个人信息界面
 */
class UserInfoActivity : BaseNewActivity<PerfectViewModel, ActivityUserInfoBinding>() {

    /**
     * Fills the header views from UserCache and wires the avatar, nickname and address rows to
     * their handlers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.apply {
            mToolbar.setCenterTitle("个人信息")

            //加载基本信息
            GlideApp.with(ivUserHead)
                .load(UserCache.getUserLogo())
                .into(ivUserHead)
            tvUserNickname.text = UserCache.getUserNickname()
            tvUserPhone.text = UserCache.getUserMobile()

            //头像
            layoutUserLogo.clickNoRepeat {
                //判断虚拟按键导航栏
                val bottomHeight = if (isNavigationBarShow(windowManager)) {
                    getNavigationBarHeight(this@UserInfoActivity)
                } else 0
                // When a navigation bar is showing, the bottom list is shifted up by its height so
                // the bar does not cover it. For example, a bar height of 120 gives offsetY(-120);
                // with no bar the offset is 0.
                XPopup.Builder(this@UserInfoActivity)
                    .offsetY(-bottomHeight)
                    .asBottomList(
                        null,
                        arrayOf("拍照", "相册"),
                        null,
                        -1,
                        false
                    ) { position, text ->
                        when (position) {
                            // Position 0 is the first list item. It asks for camera and storage
                            // permission, opens the camera picker when granted, and shows an
                            // explanatory dialog when denied.
                            0 -> {
                                //拍照
                                AndPermission.with(this@UserInfoActivity)
                                    .runtime()
                                    .permission(
                                        arrayOf(
                                            Permission.CAMERA,
                                            Permission.WRITE_EXTERNAL_STORAGE,
                                            Permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                    .onGranted { changeHeadByCamera() }
                                    .onDenied {
                                        showPermissionDialog(
                                            this@UserInfoActivity,
                                            "修改头像需要读取文件与相机权限"
                                        )
                                    }
                                    .start()
                            }
                            // Position 1 opens the gallery, so it asks only for storage permission
                            // before calling changeHeadByPhoto.
                            1 -> {
                                //相册
                                AndPermission.with(this@UserInfoActivity)
                                    .runtime()
                                    .permission(
                                        arrayOf(
                                            Permission.WRITE_EXTERNAL_STORAGE,
                                            Permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                    .onGranted { changeHeadByPhoto() }
                                    .onDenied {
                                        showPermissionDialog(
                                            this@UserInfoActivity,
                                            "修改头像需要读取文件与相机权限"
                                        )
                                    }
                                    .start()
                            }
                        }
                    }
                    .show()
            }

            //昵称
            layoutUserName.clickNoRepeat {
                XPopup.Builder(this@UserInfoActivity)
                    .asInputConfirm(
                        "修改昵称",
                        null,
                        UserCache.getUserNickname(),
                        "请输入新昵称"
                    ) {
                        // An empty input sends no request and leaves the nickname unchanged. The
                        // dialog starts pre-filled with the current cached nickname.
                        if (TextUtils.isEmpty(it)) {
                            return@asInputConfirm
                        }
                        // The logo argument falls back to its default, the cached logo, so only
                        // the nickname differs from the stored profile.
                        updateUserInfo(nickName = it, type = 1)
                    }.show()
            }

            //地址
            layoutUserAddress.clickNoRepeat {
                // Addresses are edited on their own screen, and nothing here refreshes when the
                // user returns.
                ShipAddressActivity.startActivity(this@UserInfoActivity)
            }
        }
    }

    /**
     * Connects the view model results to the second half of each update flow. The avatar flow only
     * reaches the profile update through the first observer here.
     */
    override fun initObserver() {
        mViewModel.apply {
            //上传头像结果
            userLogoLiveData.observe(this@UserInfoActivity, Observer {
                // A non-null value is the uploaded image URL, which is passed on as the new logo
                // while the cached nickname is kept.
                if (it != null) {
                    //更新用户信息
                    updateUserInfo(userLogoUrl = it, type = 0)
                }
            })
            //修改用户信息结果 0 头像 1 昵称
            updateLiveData.observe(this@UserInfoActivity, Observer {
                // Closes the loading indicator that uploadHeadImage opened before the upload
                // began.
                dismissLoadingExt()
                // The emitted value is only the type code passed to updateUserInfo, so the new
                // data is read back from UserCache. Values other than 0 and 1 only dismiss the
                // loading indicator.
                if (it == 0) {
                    // Reloads the avatar with circleCrop, unlike the first load in initView, which
                    // applies no crop.
                    GlideApp.with(mDataBind.ivUserHead)
                        .load(UserCache.getUserLogo())
                        .circleCrop()
                        .into(mDataBind.ivUserHead)
                    //发送更新信息事件
                    EventBus.getDefault().post(UpdateUserInfo())
                } else if (it == 1) {
                    // Shows the cached nickname and posts the same event as the avatar branch, so
                    // other screens can refresh.
                    mDataBind.tvUserNickname.text = UserCache.getUserNickname()
                    EventBus.getDefault().post(UpdateUserInfo())
                }
            })
        }
    }

    /**
     * 相机改头像
     */
    private fun changeHeadByCamera() {
        // Opens the camera for a single photo and then the crop editor with a circular dimmed
        // overlay, rotation and scaling.
        PictureSelector.create(this@UserInfoActivity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine()) //加载引擎
            .isEnableCrop(true)            // 是否裁剪
            .circleDimmedLayer(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Only the first entry of the returned list is uploaded.
                    uploadHeadImage(result[0]!!)
                }

                // Cancelling does nothing, because no loading indicator has been shown yet.
                override fun onCancel() {
                }
            })
    }

    /**
     * 个人相册改头像
     */
    private fun changeHeadByPhoto() {
        // SINGLE selection mode limits the gallery to one image, which then goes through the same
        // crop options as the camera path.
        PictureSelector.create(this@UserInfoActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine()) //加载引擎
            .selectionMode(PictureConfig.SINGLE)
            .isEnableCrop(true)            // 是否裁剪
            .circleDimmedLayer(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    uploadHeadImage(result[0]!!)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 上传头像图片
     */
    private fun uploadHeadImage(localMedia: LocalMedia) {
        // Picks the most processed file that has a non-empty path, in this order: cropped,
        // compressed, the androidQToPath copy, then the original path. For example, with cropping
        // enabled and a non-empty cutPath, the cropped file is uploaded even if compressPath is
        // also set.
        val file = when {
            //裁剪过
            !TextUtils.isEmpty(localMedia.cutPath) -> {
                File(localMedia.cutPath)
            }
            //压缩过
            !TextUtils.isEmpty(localMedia.compressPath) -> {
                File(localMedia.compressPath)
            }
            !TextUtils.isEmpty(localMedia.androidQToPath) -> {
                File(localMedia.androidQToPath)
            }
            //原图
            else -> {
                File(localMedia.path)
            }
        }
        //上传头像
        showLoadingExt("上传中")
        // The loading indicator shown just before this call stays up until updateLiveData emits.
        mViewModel.uploadHeadImage(file, false)
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(
        userLogoUrl: String? = UserCache.getUserLogo(),
        nickName: String? = UserCache.getUserNickname(),
        type: Int
    ) {
        // Gender always comes from the cache. The defaults fill in whichever of the logo or
        // nickname is not being changed, so each call sends a full profile.
        mViewModel.updateUserInfo(userLogoUrl, nickName, UserCache.getUserGender(), type)
    }

    /**
     * Gives the screen a white status bar with dark text and makes the content fit below the
     * system bars.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }
}
