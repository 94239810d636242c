/*
 * Shows the customer-service phone number and a user-agreement entry. The number is first read
 * from the local user cache, then replaced by the value the view model fetches, and that value is
 * written back to the cache. Tapping the number dials it only when it is non-empty, and the
 * agreement row opens a web page in the shared in-app browser activity.
 */
package com.renrafen.ysd.ui.mine.activity

import android.os.Bundle
import android.text.TextUtils
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.callPhone
import com.renrafen.ysd.databinding.ActivityAboutUsBinding
import com.renrafen.ysd.ui.js.activity.JsCommonActivity
import com.renrafen.ysd.ui.mine.viewmodel.AboutUsViewModel
import com.renrafen.ysd.util.UserCache

class AboutUsActivity : BaseNewActivity<AboutUsViewModel, ActivityAboutUsBinding>() {

    private var servicePhone: String = ""

    override fun initObserver() {
        super.initObserver()
        mViewModel.phoneLiveData.observe(this) {
            // Null results and values equal to the one already shown are ignored, so the cache is
            // rewritten and the label updated only when the server returns a different number.
            if (it != null && !TextUtils.equals(servicePhone, it)) {
                servicePhone = it
                UserCache.saveServicePhone(servicePhone)
                mDataBind.tvServicePhone.text = servicePhone
            }
        }
        mViewModel.requestServicePhone()
    }

    override fun initView(savedInstanceState: Bundle?) {
        servicePhone = UserCache.getServicePhone()
        mDataBind.apply {
            mToolbar.setCenterTitle("关于我们")
            tvServicePhone.text = servicePhone
            tvServicePhone.clickNoRepeat {
                if (!TextUtils.isEmpty(servicePhone)) {
                    callPhone(servicePhone)
                }
            }
            layoutUserAgreement.clickNoRepeat {
                JsCommonActivity.startActivity(
                    this@AboutUsActivity, "http://h5.courier-app.example/protocol",  "用户协议"
                )
            }
        }
    }
}
