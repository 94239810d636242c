/*
 * Drives the settings screen, which shows the login state, cache size and app version. It also
 * wires rows for update checks, cache clearing, feedback, account deletion and logout. Account
 * deletion is asynchronous: the confirm dialog asks the view model to delete, and the observer
 * clears user data and returns to login only when destroyLiveData emits true. Logout runs the same
 * clearing sequence directly after confirmation.
 */
package com.renrafen.ysd.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.finishAllActivity
import com.renrafen.library.ext.getAppVersion
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.ysd.app.api.NetUrl
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.update.CustomUpdateParser
import com.renrafen.ysd.databinding.ActivitySettingBinding
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.ui.mine.viewmodel.SettingViewModel
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.CacheUtil
import com.renrafen.ysd.util.UserCache
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils

class SettingActivity : BaseNewActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun initObserver() {
        mViewModel.destroyLiveData.observe(this) {
            // Emissions of false or null are ignored, so a failed deletion leaves the session in
            // place. User info is cleared before the activity stack is torn down and the login
            // screen is opened.
            if (it == true) {
                UserCache.cleanUserInfo()
                finishAllActivity()
                LoginActivity.startActivityAndClean(this)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.apply {
            mToolbar.setCenterTitle("设置")
            updateViewByLogin()

            updateCacheSize()
            tvVersion.text = getAppVersion(this@SettingActivity)
            val curVersion = UpdateUtils.getVersionCode(this@SettingActivity)
            // The new-version hint appears only when the cached remote version code is strictly
            // greater than the installed one. For example, remote 12 against installed 11 shows
            // it, while equal or lower codes leave the label as laid out.
            if (AppCache.getRemoteVersion() > curVersion) {
                tvNewVersion.visibility = View.VISIBLE
                tvNewVersion.text = "有新版本 ${AppCache.getRemoteVersionName()}"
            }
            layoutVersion.clickNoRepeat {
                // Runs a manual update check with a custom parser for the server response. Auto
                // mode and background download are off, and the prompt dialog takes 70% of the
                // screen width.
                XUpdate.newBuild(this@SettingActivity)
                    .updateUrl(NetUrl.DEV_URL + NetUrl.APK_UPDATE)
                    .promptWidthRatio(0.7f)
                    .updateParser(CustomUpdateParser()) //设置自定义的版本更新解析器
                    .isAutoMode(false)
                    .supportBackgroundUpdate(false)
                    .update()
            }
            layoutCleanCache.clickNoRepeat {
                cleanCache()
            }
            layoutSuggest.clickNoRepeat {
                JsCommonActivity.startActivity(
                    this@SettingActivity,
                    "https://h5.courier-app.example/suggest?token=${UserCache.getUserToken()}",
                    "意见反馈"
                )
            }
            layoutDestroy.clickNoRepeat {
                showDialogMessage("账号注销后不可恢复，确认注销账号吗？",
                   positiveAction = { mViewModel.destroyAccount() },  negativeButtonText = "取消")
            }
            tvLogout.clickNoRepeat {
                logout()
            }
        }

    }

    private fun updateViewByLogin() {
        if (UserCache.isLogin()) {
            mDataBind.tvLogout.text = "退出当前账号"
        } else {
            mDataBind.tvLogout.text = "登    录"
        }
    }

    private fun updateCacheSize() {
        // If measuring the cache throws, the label is set to an empty string rather than showing a
        // partial size.
        val cacheSize = try {
            CacheUtil.getAllCacheSize(this)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        mDataBind.tvCache.text = cacheSize
    }

    private fun cleanCache() {
        // After clearing, the label is set to a fixed zero value instead of being measured again
        // with updateCacheSize.
        showDialogMessage("确定清除缓存吗", positiveAction = {
            CacheUtil.cleanApplicationData(this)
            mDataBind.tvCache.text = "0 KB"
        }, negativeButtonText = "取消")
    }


    /**
     * 退出登录
     */
    private fun logout() {
        // Logged-in users must confirm before the session is cleared. Guests are sent straight to
        // login without finishing other activities.
        if (UserCache.isLogin()) {
            showDialogMessage("确定退出当前账户吗？", positiveAction = {
                UserCache.cleanUserInfo()
                finishAllActivity()
                LoginActivity.startActivityAndClean(this)
                finish()
            }, negativeButtonText = "取消")
        } else {
            LoginActivity.startActivity(this)
        }
    }
}
