/*
 * Runs a phone-number login screen. The user types a number and requests an SMS code, then submits
 * the number, code and invite text to LoginViewModel. Instead, the user can ask the WeChat app for
 * an auth code, which comes back as an EventBus WxResult and is passed to loginByWx. The observers
 * in initObserver react to the view model's LiveData, and a non-null login result is cached and
 * then leads to the next screen. A worker-thread CutTask drives the resend countdown through
 * mHandler, and updateBtnByInput keeps the buttons in step with the inputs. The EventBus register
 * call in initView is matched by the unregister call in onDestroy.
 */
package com.renrafen.ysd.ui.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.finishAllActivity
import com.renrafen.library.ext.getCurrentActivity
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.data.event.WxResult
import com.renrafen.ysd.databinding.ActivityLoginBinding
import com.renrafen.ysd.listener.SimpleTextWatcher
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.login.viewmodel.LoginViewModel
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.ConstantHelp
import com.renrafen.ysd.util.StringUtil
import com.renrafen.ysd.util.UserCache
import com.renrafen.ysd.widget.YLinkMovementMethod
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor

class LoginActivity : BaseNewActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Read once, on first access, from the launch extra that startActivityAndClean sets to true;
     * it is false when the extra is absent.
     */
    private val clean by lazy {
        intent.getBooleanExtra("clean", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The is-check means a missing extra, or one that is not a Class, leaves nextClass null;
        // the login observer then falls back to MainActivity.
        if (intent.getSerializableExtra("nextClass") is Class<*>) {
            nextClass = intent.getSerializableExtra("nextClass") as Class<*>
        }
        val spannable = SpannableStringBuilder("我已阅读并同意示例应用")
        val protocol = SpannableString("《用户服务协议》")
        // The span runs from 0 to the protocol string's length and covers none of the leading
        // text, so only the bracketed title opens the agreement page.
        protocol.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.colorMain)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                JsCommonActivity.startActivity(this@LoginActivity, "http://h5.app.example/protocol", "用户协议")
            }
        }, 0, protocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(protocol)

        mDataBind.cbPrivacyHint.text = spannable
        // A transparent highlight colour stops a background being drawn behind the span while it
        // is pressed.
        mDataBind.cbPrivacyHint.setHighlightColor(mDataBind.cbPrivacyHint.resources.getColor(android.R.color.transparent))
        mDataBind.cbPrivacyHint.setOnTouchListener(YLinkMovementMethod())

        initListener()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.smsLiveData.observe(this) {
            // Only a true result shows the toast; false or null does nothing, and the countdown
            // started by the click keeps running either way.
            if (it == true) {
                "发送成功".toast()
            }
        }
        mViewModel.debugCodeData.observe(this) {
            // Null or empty values are ignored so that a typed code is not wiped; a non-empty
            // value fills the field, and the watcher then runs updateBtnByInput.
            if (!it.isNullOrEmpty()) {
                mDataBind.etValidateCode.setText(it)
            }
        }
        mViewModel.loginLiveData.observe(this) {
            if (it != null) {
                // The user is saved before any navigation, and finish() runs on both branches, so
                // this screen closes after every successful login.
                UserCache.saveUser(it)

                if (TextUtils.isEmpty(it.mobile)) {
                    // TextUtils.isEmpty treats a null mobile the same as an empty one; either case
                    // leads to phone binding, and nextClass is passed on even when it is null.
                    BindPhoneActivity.startActivity(this, nextClass);
                } else {
                    jump(nextClass ?: MainActivity::class.java)
                }
                finish()
            }
        }
    }

    /**
     * Screen to open after login; it stays null unless the nextClass extra held a Class.
     */
    private var nextClass: Class<*>? = null

    private fun initListener() {
        mDataBind.run {
            initTextChangeListener()
            //获取验证码
            tvGetValidateCode.clickNoRepeat {
                val account = StringUtil.removeBlanks(etAccount.text.toString())
                // The button is disabled before the countdown thread starts, so a second tap
                // cannot start another CutTask; only the 200 message enables it again.
                tvGetValidateCode.isEnabled = false
                Thread(CutTask()).start()
                mViewModel.sendSmsCode(account)
            }

            //完成
            btFinishCode.clickNoRepeat {
                // The privacy checkbox gates both login paths, and the WeChat button below repeats
                // the same check.
                if (!cbPrivacyHint.isChecked) {
                    "请先阅读并同意 示例应用 《用户服务协议》".toast()
                    return@clickNoRepeat
                }
                val phone = StringUtil.removeBlanks(etAccount.text.toString())
                val code = StringUtil.removeBlanks(etValidateCode.text.toString())
                // All three values have their blanks removed, and the invite value is sent even
                // when it is empty.
                val invite = StringUtil.removeBlanks(etInvite.text.toString())

                mViewModel.login(phone, code, invite)
            }
            ivLoginVx.clickNoRepeat {
                if (!cbPrivacyHint.isChecked) {
                    "请先阅读并同意 示例应用 《用户服务协议》".toast()
                    return@clickNoRepeat
                }
                val wxApi = WXAPIFactory.createWXAPI(this@LoginActivity, null)
                // With no WeChat client installed, only a toast is shown and no request is sent.
                if (!wxApi.isWXAppInstalled) {
                    "您没有安装微信".toast()
                    return@clickNoRepeat
                }
                wxApi.registerApp(AppCache.wxAppId)
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // The auth result does not come back through this call; it arrives later as a
                // WxResult on EventBus and is handled in onEventMainThread.
                req.state = ConstantHelp.getWxStateUrl()
                wxApi.sendReq(req)
            }
        }
    }

    /**
     * Seconds left in the countdown. CutTask decreases it on its worker thread, and message 200
     * resets it to 60 on the handler's thread.
     */
    var time = 60
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * view changes for messages 100 and 200 run there and not on CutTask's thread.
     */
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

    inner class CutTask : Runnable {
        override fun run() {
            // A task that starts while the activity is finishing returns at once and posts
            // nothing.
            if (this@LoginActivity.isFinishing) {
                return
            }
            // Runs on a worker thread: it changes the shared time counter and leaves all view
            // updates to mHandler. With time at 60 this posts 60 ticks about 999 ms apart, then
            // one 200 message; it stops once the screen is destroyed.
            while (time > 0 && !isDestroyed) {
                mHandler.sendEmptyMessage(100)
                SystemClock.sleep(999)
                time--
            }
            // The final 200 message is skipped for a destroyed activity, and onDestroy also clears
            // any messages still queued.
            if (!isDestroyed) mHandler.sendEmptyMessage(200)
        }
    }

    private fun initTextChangeListener() {
        mDataBind.etAccount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                StringUtil.formatPhoneNumber(s, start, before, count, mDataBind.etAccount, this)
            }

            override fun afterTextChanged(s: Editable) {
                updateBtnByInput()
            }
        })
        mDataBind.etValidateCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateBtnByInput()
            }
        })
    }

    /**
     * Recomputes both buttons from the current input. An empty account disables both buttons and
     * returns early. The finish button otherwise needs a non-empty code.
     */
    private fun updateBtnByInput() {
        mDataBind.run {
            if (TextUtils.isEmpty(etAccount.text)) {
                tvGetValidateCode.isEnabled = false
                btFinishCode.isEnabled = false
                return
            } else {
                // The countdown text is the only text here containing "(", so typing during a
                // countdown cannot enable the code button again.
                if (!tvGetValidateCode.text.contains("(")) {
                    tvGetValidateCode.isEnabled = true
                }
            }

            if (TextUtils.isEmpty(etValidateCode.text)) {
                btFinishCode.isEnabled = false
            } else {
                btFinishCode.isEnabled = true
            }
        }
    }

    override fun initImmersionBar() {
        mToolbar.setBackgroundColor(Color.WHITE)
        ImmersionBar.with(this).titleBar(mToolbar).init()
    }

    override fun onBackPressed() {
        finishAllActivity()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all callbacks and messages keeps queued countdown ticks from touching views
        // after destroy.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxResult) {
        // Only events flagged as WeChat login are handled, and their code goes straight to the
        // view model.
        if (event.isWxLogin()) {
            mViewModel.loginByWx(event.code)
        }
    }

    companion object {
        fun startActivity(context: Context) {
            // Each starter returns early when the current activity is already a LoginActivity, so
            // these calls never put a second login screen on top of one in front.
            if (getCurrentActivity() is LoginActivity) return
            context.jump(LoginActivity::class.java)
        }

        fun startActivityAndClean(context: Context) {
            if (getCurrentActivity() is LoginActivity) return
            val intent = context.intentFor<LoginActivity>().putExtra("clean", true)
            // CLEAR_TASK, used together with NEW_TASK, removes the task's existing activities so
            // that login becomes the only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, nextClass: Class<*>) {
            if (getCurrentActivity() is LoginActivity) return
            context.startActivity(context.intentFor<LoginActivity>().putExtra("nextClass", nextClass))
        }

        /**
         * Time in ms of the last start made by the no-argument starter; it lives in the companion,
         * so it is shared by every call.
         */
        var lastStartTime = 0L
        fun startActivity() {
            if (getCurrentActivity() is LoginActivity) return
            // Calls within 1000 ms of the last start are dropped. For example, after a start at
            // t=5000, a call at 5600 returns early and a call at 6000 goes ahead.
            if (System.currentTimeMillis() - lastStartTime < 1000) return
            lastStartTime = System.currentTimeMillis()
            // Nothing starts when there is no current activity, yet lastStartTime has already been
            // updated.
            getCurrentActivity()?.jump(LoginActivity::class.java)
        }
    }
}
