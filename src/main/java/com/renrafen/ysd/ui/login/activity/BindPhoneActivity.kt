/*
 * This screen binds a phone number with an SMS code and an optional invite value, which are passed
 * to LoginViewModel. Requesting a code disables its button and starts a background CutTask thread.
 * The thread posts ticks to mHandler on the main thread, and both share the countdown field time.
 * When LoginViewModel reports a successful bind, the screen opens nextClass, or MainActivity when
 * no nextClass was supplied, and then closes. Going back clears all activities and the cached
 * user.
 */
package com.renrafen.ysd.ui.login.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.finishAllActivity
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.databinding.ActivityBindPhoneBinding
import com.renrafen.ysd.listener.SimpleTextWatcher
import com.renrafen.ysd.ui.login.viewmodel.LoginViewModel
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.util.StringUtil
import com.renrafen.ysd.util.UserCache
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.internals.AnkoInternals

class BindPhoneActivity : BaseNewActivity<LoginViewModel, ActivityBindPhoneBinding>() {

    private var nextClass: Class<*>? = null

    companion object {
        /**
         * Returns early when a BindPhoneActivity is already current, so a second copy is never
         * stacked. A non-null nextClass travels as the "nextClass" extra, and Class is
         * Serializable.
         */
        fun startActivity(context: Context, nextClass: Class<*>?) {
            if (currentActivity is BindPhoneActivity) return
            nextClass?.let {
                context.startActivity(
                    AnkoInternals.createIntent(context, BindPhoneActivity::class.java, arrayOf()).putExtra(
                        "nextClass",
                        it
                    )
                )
            } ?: context.jump(BindPhoneActivity::class.java)
        }
    }

    /**
     * Seconds left in the code countdown. CutTask decrements it on its thread, while mHandler
     * reads it and resets it to 60 on the main thread.
     */
    var time: Int = 60

    override fun initView(savedInstanceState: Bundle?) {

        // The type check skips a missing or foreign extra, which leaves nextClass null so the bind
        // observer falls back to MainActivity.
        if (intent.getSerializableExtra("nextClass") is Class<*>) {
            nextClass = intent.getSerializableExtra("nextClass") as Class<*>
        }

        mDataBind.run {
            initBack(
                toolbar = mToolbar,
                title = "绑定手机号",
                black = true
            ) { this@BindPhoneActivity.onBackPressed() }
            initTextChangeListener()
            tvGetValidateCode.clickNoRepeat {
                val phone = StringUtil.removeBlanks(etPhone.text.toString())
                // The button is disabled before the thread starts, so repeat taps cannot start a
                // second CutTask. Only message 200 enables it again.
                tvGetValidateCode.isEnabled = false
                Thread(CutTask()).start()
                mViewModel.sendSmsCode(phone)
            }

            btFinish.clickNoRepeat {
                val phone = StringUtil.removeBlanks(etPhone.text.toString())
                val code = StringUtil.removeBlanks(etValidateCode.text.toString())
                val invite = StringUtil.removeBlanks(etInvite.text.toString())
                mViewModel.bindPhone(phone, code, invite)
            }
        }
    }


    /**
     * Each loop posts message 100, sleeps about a second, then decrements. Starting from 60, that
     * is 60 ticks and then message 200. mHandler reads time only when it handles the message, so
     * the shown number follows the field at that moment.
     */
    inner class CutTask : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (isFinishing) return
            // Stops once the screen is destroyed, so no tick reaches it afterwards.
            while (time > 0 && !isDestroyed) {
                mHandler.sendEmptyMessage(100)
                SystemClock.sleep(999)
                time--
            }
            if (!isDestroyed) mHandler.sendEmptyMessage(200)
        }
    }

    override fun initObserver() {
        mViewModel.apply {
            smsLiveData.observe(this@BindPhoneActivity) {
                if (it == true)
                    toast("发送成功")
            }

            debugCodeData.observe(this@BindPhoneActivity) {
                mDataBind.etValidateCode.setText(it)
            }

            // Any non-null result counts as a successful bind.
            bindPhoneLiveData.observe(this@BindPhoneActivity) {
                if (it != null) {
                    jump(nextClass ?: MainActivity::class.java)
                    this@BindPhoneActivity.finish()
                }
            }
        }
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }

    /**
     * Created on the main thread, so the no-argument Handler runs handleMessage there. Message 100
     * renders the countdown. Message 200 restores the button and resets time to 60, so the next
     * tap gets a full countdown.
     */
    @SuppressLint("HandlerLeak")
    internal var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> mDataBind.tvGetValidateCode.text = "剩余时间($time)秒"
                200 -> {
                    mDataBind.tvGetValidateCode.isEnabled = true
                    mDataBind.tvGetValidateCode.text = "点击重发"
                    time = 60
                }
            }
        }
    }

    /**
     * Leaving without binding closes every activity and drops the cached user info.
     */
    override fun onBackPressed() {
        finishAllActivity()
        UserCache.cleanUserInfo()
        super.onBackPressed()
    }

    /**
     * A touch-down outside the focused EditText hides the soft keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                hideOffKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending tick messages are dropped so none update views after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Builds a box from the field's window position: left and top move out by 20px, and right and
     * bottom end at the field's own edges. For example, a field at (100,200) sized 300x50 gives x
     * in (80,400) and y in (180,250). A tap at (90,190) keeps the keyboard, and one at (50,300)
     * hides it. The result is false when focus is not an EditText.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0] - 20
            val top = leftTop[1] - 20
            val bottom = top + v.getHeight() + 20
            val right = left + v.getWidth() + 20

            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun initTextChangeListener() {
        // The phone field is reformatted by StringUtil.formatPhoneNumber, which receives this
        // watcher. After every change in either field, the buttons are re-evaluated.
        mDataBind.etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                StringUtil.formatPhoneNumber(
                    s = s,
                    start = start,
                    before = before,
                    count = count,
                    editText = mDataBind.etPhone,
                    listener = this
                )
            }

            override fun afterTextChanged(s: Editable?) {
                updateBtnByInput()
            }
        })

        mDataBind.etValidateCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateBtnByInput()
            }
        })
    }

    /**
     * 更新提交按钮是否可用
     */
    private fun updateBtnByInput() {
        if (TextUtils.isEmpty(mDataBind.etPhone.text)) {
            mDataBind.tvGetValidateCode.isEnabled = false
            mDataBind.btFinish.isEnabled = false
            return
        } else {
            //防止计时过程中出现更改数字后可再次点击获取验证码
            if (!mDataBind.tvGetValidateCode.text.contains("(")) {
                mDataBind.tvGetValidateCode.isEnabled = true
            }
        }
        // Finish is enabled only when both the phone and the code are non-empty.
        if (TextUtils.isEmpty(mDataBind.etValidateCode.text)) {
            mDataBind.btFinish.isEnabled = false
            return
        } else {
            mDataBind.btFinish.isEnabled = true
        }
    }
}
