/*
 * Shows the platform phone number with call and cancel buttons. Call hands the number to the
 * callPhone extension and dismisses the dialog. updatePhone works before or after onCreate:
 * onCreate reads the phone field when it runs, and the label is updated only if it already exists.
 */
package com.renrafen.ysd.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.ysd.R
import com.renrafen.ysd.app.ext.callPhone

/**
 * 联系客服
 */
class ContactServiceDialog(context: Context, var phone: String): Dialog(context, R.style.dialog_common_style) {

    /**
     * This stays null until onCreate runs, so updatePhone before the first show only changes
     * phone, which onCreate then displays.
     */
    private var tvPhone: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_contact_service)


        tvPhone = findViewById(R.id.tv_phone)

        val tvCall: TextView = findViewById(R.id.tv_call)
        val tvCancel: TextView = findViewById(R.id.tv_cancel)


        tvPhone?.text = "平台电话："+phone

        tvCall.clickNoRepeat {
            context.callPhone(phone)
            dismiss()
        }
        tvCancel.clickNoRepeat {
            dismiss()
        }

        window?.setWindowAnimations(R.style.dialog_alpha_anim)
        window?.let {
            val attributes = it.attributes
            // The window is two thirds of the screen width, with integer division after the
            // multiply; for example, 1080 px gives 720 px.
            attributes.width = getScreenWidth()*2/3
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(attributes)
        }

    }

    fun updatePhone(newPhone: String) {
        this.phone = newPhone

        tvPhone?.text = "平台电话："+newPhone
    }

}
