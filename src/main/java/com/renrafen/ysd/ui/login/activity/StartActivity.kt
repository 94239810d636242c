/*
 * Shows a start screen that either forwards a user who has already consented, after a short delay,
 * or shows first-run consent text with two tappable links and a list of toggleable permission
 * rows. Agreeing collects the permissions of every selected row from the adapter and requests them
 * at runtime. It then stores consent whatever the outcome and routes onward. toActivity picks the
 * next screen from the user cache and finishes this one, so each path ends on exactly one other
 * activity.
 */
package com.renrafen.ysd.ui.login.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.divider
import com.renrafen.library.ext.dp
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseActivity
import com.renrafen.ysd.data.local.appPermissionList
import com.renrafen.ysd.databinding.ActivityStartBinding
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.login.adapter.StartPermissionAdapter
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.UserCache
import com.gyf.immersionbar.ImmersionBar
import com.yanzhenjie.permission.AndPermission

/**
 * Splash screen
 */
class StartActivity : BaseActivity<BaseViewModel, ActivityStartBinding>() {

    /**
     * Built on first access from the shared permission list. The agree handler reads the same item
     * objects the adapter toggles, so the selection state lives in those list items.
     */
    private val permissionAdapter by lazy { StartPermissionAdapter(appPermissionList) }

    override fun initView(savedInstanceState: Bundle?) {
        // A first-run user gets no automatic navigation and can leave this screen only through the
        // agree button.
        if (AppCache.isAgreePrivacy()) {
            // Privacy already accepted
            mDataBind.ivLogo.postDelayed({
                // Delayed callbacks still run after the user backs out, so this check stops
                // navigation from a screen that is already closing.
                if (isFinishing) return@postDelayed
                toActivity()
            }, 500)
        } else {
            initPrivacy()
            // The permission panel becomes visible one second after the consent text is set up.
            mDataBind.layoutPermission.postDelayed({
                if (isFinishing) return@postDelayed
                mDataBind.layoutPermission.visibility = View.VISIBLE
            }, 1000)
        }
    }

    private fun initPrivacy() {
        val spannable = SpannableStringBuilder("\u70b9\u51fb \u201c\u540c\u610f\u5e76\u7ee7\u7eed\u201d \u63a5\u53d7")
        val userAgreement = SpannableString("\u300a\u98de\u9e3d\u4f7f\u7528\u534f\u8bae\u300b\u3001")
        // The span runs from 0 to the segment's full length, so a tap anywhere on it opens the
        // agreement page.
        userAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JsCommonActivity.startActivity(
                    this@StartActivity, "http://h5.example/protocol", "\u670d\u52a1\u534f\u8bae")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in the app's main color and removes the default underline.
                ds.color = resources.getColor(R.color.colorMain)
                ds.isUnderlineText = false
            }
        }, 0, userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(userAgreement)
        val privacyAgreement = SpannableString("\u300a\u9690\u79c1\u653f\u7b56\u300b")
        privacyAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JsCommonActivity.startActivity(
                    this@StartActivity, "http://h5.example/protocol", "\u9690\u79c1\u653f\u7b56")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorMain)
                ds.isUnderlineText = false
            }
        }, 0, privacyAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(privacyAgreement)

        mDataBind.tvPrivacy.run {
            text = spannable
            // Without this movement method the clickable spans would still be drawn but would
            // ignore taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight removes the colored background that otherwise shows while a
            // link is pressed.
            highlightColor = 0
        }

        // Decline
        mDataBind.tvNotAgree.clickNoRepeat {
            // Declining only shows a message: consent is not saved and the screen stays open.
            showDialogMessage(
                "\u60a8\u9700\u8981\u540c\u610f\u300a\u98de\u9e3d\u4f7f\u7528\u534f\u8bae\u3001\u9690\u79c1\u653f\u7b56\u300b\u65b9\u53ef\u4f7f\u7528\u672c\u8f6f\u4ef6",
                positiveButtonText = "\u6211\u77e5\u9053\u4e86")
        }

        // Agree: request the selected permissions, then continue either way
        mDataBind.tvAgree.clickNoRepeat {
            // A set merges duplicate permission strings, so two selected rows that list the same
            // permission produce a single request entry.
            val permissions = HashSet<String>()
            permissionAdapter.data.forEach {
                if (it.select) {
                    permissions.addAll(it.permission)
                }
            }
            // With no row selected, the runtime request is skipped because there is nothing to ask
            // for.
            if (permissions.isNotEmpty()) {
                AndPermission.with(this)
                    .runtime()
                    .permission(*permissions.toTypedArray())
                    .onGranted {
                        // Consent is saved on both grant and denial, so a refused permission never
                        // blocks the next screen, and the next launch takes the delayed path.
                        AppCache.saveAgreePrivacy(true)
                        toActivity()
                    }
                    .onDenied {
                        AppCache.saveAgreePrivacy(true)
                        toActivity()
                    }
                    .start()
            } else {
                AppCache.saveAgreePrivacy(true)
                toActivity()
            }
        }

        mDataBind.rcPermission.run {
            layoutManager = LinearLayoutManager(this@StartActivity)
            divider {
                // Adds a 12dp gap between permission rows.
                setDivider(12.dp)
            }
            adapter = permissionAdapter
        }
    }


    /**
     * A logged-in user with no pending phone binding goes to the main screen. Everyone else goes
     * to login.
     */
    private fun toActivity() {
        when {
            UserCache.isLogin() -> {
                if (UserCache.needBindPhone()) {// Phone binding required: clear the user and log in again
                    UserCache.cleanUserInfo()
                    jump(LoginActivity::class.java)
                    // This branch finishes and returns early, so it skips the shared finish at the
                    // end.
                    finish()
                    return
                } else {
                    jump(MainActivity::class.java)
                }
            }
            else -> {
                jump(LoginActivity::class.java)
            }
        }
        // Finishing here means Back never returns to the start screen.
        finish()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorWhite)
            .statusBarDarkFont(true)
            .init()
    }

    override fun showToolBar() = false
}
