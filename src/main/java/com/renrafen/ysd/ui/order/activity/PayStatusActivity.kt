/*
 * Shows the outcome of a payment as an icon, a message and one button. The outcome and an optional
 * message come from the intent extras set by either startActivity overload. The button's colour
 * and action depend on the outcome. It posts a PayStatusEvent and restarts MainActivity with a
 * fresh task on an order tab: ALL after success and WAIT_PAY after failure.
 */
package com.renrafen.ysd.ui.order.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.ysd.R
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.event.PayStatusEvent
import com.renrafen.ysd.databinding.ActivityPayStatusBinding
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.order.OrderType
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class PayStatusActivity : BaseNewActivity<BaseViewModel, ActivityPayStatusBinding>() {

    companion object {
        fun startActivity(context: Context, isSuccess: Boolean) {
            context.startActivity(
                AnkoInternals.createIntent(context, PayStatusActivity::class.java, emptyArray())
                    .putExtra("isSuccess", isSuccess)
            )
        }

        fun startActivity(context: Context, isSuccess: Boolean, message: String) {
            context.startActivity(
                AnkoInternals.createIntent(context, PayStatusActivity::class.java, emptyArray())
                    .putExtra("isSuccess", isSuccess)
                    .putExtra("message", message)
            )
        }
    }

    private val isSuccess: Boolean by lazy {
        // If the extra is missing, the screen shows success.
        intent.getBooleanExtra("isSuccess", true)
    }

    val message: String by lazy {
        // A missing or empty message falls back to a default text for the outcome. This covers the
        // overload that sets no message.
        if (TextUtils.isEmpty(intent.getStringExtra("message"))) {
            if (isSuccess) "恭喜您，支付成功" else "支付过程遇见了一点问题"
        } else {
            // Reached only when the extra is non-empty, so it is non-null here.
            intent.getStringExtra("message")!!
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("支付结果") { onBackPressed() }
        if (isSuccess) {
            mDataBind.ivStatus.setImageResource(R.mipmap.icon_pay_success)
            mDataBind.tvStatus.text = message
            mDataBind.tvReturnHome.setBackgroundResource(R.drawable.shape_oval_fill_green)
            mDataBind.tvReturnHome.text = "查看订单"
            mDataBind.tvReturnHome.clickNoRepeat {
                // The first argument is 1 after success and 0 after failure. Both branches pass
                // true as the second argument.
                EventBus.getDefault().post(PayStatusEvent(1, true))
                MainActivity.startActivityAndClearTask(this, OrderType.ALL)
            }
        } else {
            mDataBind.ivStatus.setImageResource(R.mipmap.icon_pay_fail)
            mDataBind.tvStatus.text = message
            mDataBind.tvReturnHome.setBackgroundResource(R.drawable.shape_oval_fill_red)
            mDataBind.tvReturnHome.text = "查看订单"
            mDataBind.tvReturnHome.clickNoRepeat {
                EventBus.getDefault().post(PayStatusEvent(0, true))
                MainActivity.startActivityAndClearTask(this, OrderType.WAIT_PAY)
                // Only the failure branch also finishes this screen after starting MainActivity.
                finish()
            }
        }
    }


}
