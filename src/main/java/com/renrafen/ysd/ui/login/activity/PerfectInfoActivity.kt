/*
 * Profile-completion screen where the user sets an avatar, nickname and gender before saving.
 * Tapping the avatar opens a camera-or-gallery list; once the runtime permission is granted,
 * PictureSelector returns a cropped image and its file is passed to the view model for upload. The
 * uploaded URL comes back through userLogoLiveData and is stored in userLogoUrl, which both the
 * save-button coloring and the save checks read. Saving sends URL, name and gender code to the
 * view model, and a saveLiveData value of 0 posts UpdateUserInfo on EventBus and closes the
 * screen.
 */
package com.renrafen.ysd.ui.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getNavigationBarHeight
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.isNavigationBarShow
import com.renrafen.library.ext.showPermissionDialog
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.event.UpdateUserInfo
import com.renrafen.ysd.databinding.ActivityPerfectInfoBinding
import com.renrafen.ysd.listener.SimpleTextWatcher
import com.renrafen.ysd.ui.login.viewmodel.PerfectViewModel
import com.renrafen.ysd.util.GlideEngine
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

class PerfectInfoActivity : BaseNewActivity<PerfectViewModel, ActivityPerfectInfoBinding>() {

    /**
     * Set only by the userLogoLiveData observer, so it holds the URL returned after upload rather
     * than a local path; null or empty counts as no avatar.
     */
    private var userLogoUrl: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("完善用户信息", true) {
            onBackPressed()
        }
        //初始化头像
        GlideApp.with(mDataBind.ivUserHead).load(R.drawable.default_user_logo).circleCrop().into(mDataBind.ivUserHead)
        //监听输入框变化
        mDataBind.etUserName.addTextChangedListener(object : SimpleTextWatcher() {
            // Every edit re-evaluates the button color, so deleting the last character turns it
            // back to the disabled color.
            override fun afterTextChanged(s: Editable) {
                updateSaveBtn()
            }
        })
        mDataBind.rgGender.setOnCheckedChangeListener { _, _ ->
            updateSaveBtn()
        }
        //选择头像
        mDataBind.vHeadClick.clickNoRepeat {
            // When the navigation bar is showing, the list is raised by its height; for a 126 px
            // bar, offsetY is -126.
            XPopup.Builder(this)
                .offsetY(if (isNavigationBarShow(this.windowManager)) -getNavigationBarHeight(this) else 0)
                .asBottomList(null, arrayOf("拍照", "相册"), null, -1, false) { position, _ ->
                    when (position) {
                        // Position 0 is the camera entry, which asks for camera and storage
                        // permissions before opening the camera.
                        0 -> {
                            AndPermission.with(this)
                                .runtime()
                                .permission(
                                    arrayOf(
                                        Permission.CAMERA,
                                        Permission.WRITE_EXTERNAL_STORAGE,
                                        Permission.WRITE_EXTERNAL_STORAGE
                                    )
                                )
                                .onGranted {
                                    changeHeadByCamera()
                                }
                                .onDenied {
                                    showPermissionDialog(this, "此功能需要同意相机与文件存储权限")
                                }
                                .start()
                        }
                        // The gallery entry asks only for storage permission, but a denial shows
                        // the same message as the camera entry.
                        1 -> {
                            AndPermission.with(this)
                                .runtime()
                                .permission(arrayOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE))
                                .onGranted {
                                    changeHeadByPhoto()
                                }
                                .onDenied {
                                    showPermissionDialog(this, "此功能需要同意相机与文件存储权限")
                                }
                                .start()
                        }
                    }
                }.show()
        }
        //保存按钮
        mDataBind.btnSave.clickNoRepeat {
            saveUserInfo()
        }
    }

    override fun initObserver() {
        // The field is updated before updateSaveBtn so the color reflects the new value; a null
        // value clears the stored URL but leaves the displayed image unchanged.
        mViewModel.userLogoLiveData.observe(this, {
            this.userLogoUrl = it
            it?.let {
                GlideApp.with(mDataBind.ivUserHead).load(it).circleCrop().into(mDataBind.ivUserHead)
            }
            updateSaveBtn()
        })
        mViewModel.saveLiveData.observe(this, {
            // Only 0 counts as success; any other value leaves the screen open with no message
            // from this observer.
            if (it == 0) {
                toast("修改成功")
                EventBus.getDefault().post(UpdateUserInfo())
                finish()
            }
        })
    }

    //拍照修改头像
    private fun changeHeadByCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .isEnableCrop(true)// 是否裁剪
            .circleDimmedLayer(true)// 是否圆形裁剪
            .rotateEnabled(true)
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first returned item is uploaded; cancelling leaves the current avatar
                // and URL untouched.
                override fun onResult(result: MutableList<LocalMedia>) {
                    uploadHeadImage(result[0])
                }

                override fun onCancel() {
                }

            })
    }

    //相册修改头像
    private fun changeHeadByPhoto() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .selectionMode(PictureConfig.SINGLE)
            .isEnableCrop(true)// 是否裁剪
            .circleDimmedLayer(true)// 是否圆形裁剪
            .rotateEnabled(true)
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    uploadHeadImage(result[0])
                }

                override fun onCancel() {
                }
            })
    }

    private fun uploadHeadImage(localMedia: LocalMedia) {
        // Prefers the most processed file: cropped, then compressed, then the Android Q copy, then
        // the raw path. If cutPath is set, that file is uploaded even when compressPath is also
        // set.
        val file = when {
            !TextUtils.isEmpty(localMedia.cutPath) -> {
                File(localMedia.cutPath)
            }
            !TextUtils.isEmpty(localMedia.compressPath) -> {
                File(localMedia.compressPath)
            }
            !TextUtils.isEmpty(localMedia.androidQToPath) -> {
                File(localMedia.androidQToPath)
            }
            else -> {
                File(localMedia.path)
            }
        }
        mViewModel.uploadHeadImage(file)
    }

    //保存用户信息
    private fun saveUserInfo() {
        // Checks run in the same order as updateSaveBtn and stop at the first gap, so a missing
        // avatar with an empty name shows only the avatar message.
        if (TextUtils.isEmpty(userLogoUrl)) {
            toast("请上传头像")
            return
        }
        if (TextUtils.isEmpty(mDataBind.etUserName.text)) {
            toast("请输入昵称")
            return
        }
        if (mDataBind.rgGender.checkedRadioButtonId == -1) {
            toast("请选择性别")
            return
        }
        val userName = mDataBind.etUserName.text.toString()
        // Any checked button other than rb_men maps to "2".
        val gender = if (mDataBind.rgGender.checkedRadioButtonId == R.id.rb_men) "1" else "2"
        // The non-null assertion holds because the empty check above returns on null.
        mViewModel.saveUserInfo(userLogoUrl!!, userName, gender)
    }

    /**
     * Only the background changes; the button stays clickable, so saveUserInfo repeats the same
     * checks before saving.
     */
    private fun updateSaveBtn() {
        if (TextUtils.isEmpty(userLogoUrl)) {
            mDataBind.btnSave.setBackgroundResource(R.color.un_enable_color)
            return
        }
        if (TextUtils.isEmpty(mDataBind.etUserName.text)) {
            mDataBind.btnSave.setBackgroundResource(R.color.un_enable_color)
            return
        }
        if (mDataBind.rgGender.checkedRadioButtonId == -1) {
            mDataBind.btnSave.setBackgroundResource(R.color.un_enable_color)
            return
        }
        mDataBind.btnSave.setBackgroundResource(R.color.colorMain)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only on ACTION_DOWN, so moves and lifts in the same gesture do not hide the
        // keyboard again; every event still goes to super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                hideOffKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window box. Only the left and top edges are widened by 20 px. Example: an EditText at
     * (100,300) sized 400x80 gives left 80, top 280, right 500, bottom 380. Comparisons are
     * strict, so a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0] - 20
            val top = l[1] - 20
            val bottom = v.getHeight() + top + 20
            val right = v.getWidth() + left + 20
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
