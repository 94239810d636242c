/*
 * Bottom-sheet picker for a delivery date and a morning or afternoon slot. The adapter lists the
 * next eight days, starting tomorrow, in a four-column grid and keeps the selected date itself.
 * currTimeType records the slot chosen through the two toggle buttons. Commit checks that both a
 * date and a slot are chosen. It then builds a display string and an internal string and passes
 * both to the SelectListener before dismissing.
 */
package com.renrafen.ysd.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenHeight
import com.renrafen.library.ext.toast
import com.renrafen.ysd.R
import com.renrafen.ysd.app.ext.getToday
import com.renrafen.ysd.app.ext.getToday_Chinaname
import com.renrafen.ysd.ui.dialog.adapter.DeliveryTimeAdapter
import com.renrafen.ysd.ui.dialog.bean.DeliveryTimeBean
import org.jetbrains.anko.backgroundResource
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DeliveryTimeDialog(context: Context, val listener: SelectListener):Dialog(context, R.style.dialog_down_up_style) {

    /**
     * Lazy, so the date list is computed once per dialog instance when onCreate first touches it;
     * a reused instance keeps those same dates.
     */
    private val deliveryTimeAdapter by lazy { DeliveryTimeAdapter(getTimeData()) }

    /**
     * 0 means no slot chosen yet, 1 is morning and 2 is afternoon; commit refuses while it is
     * still 0.
     */
    private var currTimeType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delivery_time)

        val rcDate: RecyclerView = findViewById(R.id.rc_date)
        val ivClose: ImageView = findViewById(R.id.iv_close)
        val tvTimeAm: TextView = findViewById(R.id.tv_time_am)
        val tvTimePm: TextView = findViewById(R.id.tv_time_pm)
        val tvCommit: TextView = findViewById(R.id.tv_commit)

        rcDate.layoutManager = GridLayoutManager(context, 4)
        // The adapter stores the selection, and commit reads it back through getSelectDate.
        deliveryTimeAdapter.setOnItemClickListener { _, _, position ->
            deliveryTimeAdapter.updateSelectDate(deliveryTimeAdapter.data[position])
        }
        rcDate.adapter = deliveryTimeAdapter


        // Each slot button highlights itself and resets the other, so exactly one appears selected
        // once either is tapped.
        tvTimeAm.clickNoRepeat {
            currTimeType = 1
            tvTimeAm.backgroundResource = R.drawable.shape_main10_main_3dp
            tvTimeAm.setTextColor(context.resources.getColor(R.color.colorMain))

            tvTimePm.backgroundResource = R.drawable.shape_f6_3dp
            tvTimePm.setTextColor(context.resources.getColor(R.color.text_color_3))
        }

        tvTimePm.clickNoRepeat {
            currTimeType = 2
            tvTimeAm.backgroundResource = R.drawable.shape_f6_3dp
            tvTimeAm.setTextColor(context.resources.getColor(R.color.text_color_3))

            tvTimePm.backgroundResource = R.drawable.shape_main10_main_3dp
            tvTimePm.setTextColor(context.resources.getColor(R.color.colorMain))
        }

        ivClose.clickNoRepeat {
            dismiss()
        }

        tvCommit.clickNoRepeat {
            val selectDate = deliveryTimeAdapter.getSelectDate()
            // A toast asks for the missing choice, and the dialog stays open.
            if(selectDate == null) {
                toast("请选择配送日期")
                return@clickNoRepeat
            }

            if(currTimeType == 0) {
                toast("请选择配送时间")
                return@clickNoRepeat
            }

            val deliveryDateInner: String// 配送时间（内部逻辑使用）
            val deliveryTime: String// 配送时间字符串（输入框显示）

            if(currTimeType == 1) {
                // The internal value comes from the chosen date through getToday with 5 or 13, the
                // same start hour shown in that slot's text.
                deliveryDateInner = selectDate.date.getToday(5)
                deliveryTime = " 上午05:00~10:00"
            } else {
                deliveryDateInner = selectDate.date.getToday(13)
                deliveryTime = " 下午13:00~17:00"
            }

            // The display text is the date string, a slash and the weekday, then the slot text,
            // which starts with a space.
            val deliveryDate = selectDate.dateString + "/" + selectDate.weekString+deliveryTime

            listener.onSelectTime(deliveryDate, deliveryDateInner)

            dismiss()
        }

        val windowParam = window
        windowParam?.setWindowAnimations(R.style.dialog_bottom_to_bottom_anim)
        windowParam?.let {
            val attributes = it.attributes
            attributes.x = 0
            // Moving the window down by the full screen height, together with match-parent width,
            // makes it sit at the bottom like a sheet.
            attributes.y = getScreenHeight()
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(attributes)
        }

        this.setCanceledOnTouchOutside(true)


    }


    /**
     * Returns a new list on each call, with one bean per day holding the Date plus its "MM.dd" and
     * weekday strings.
     */
    fun getTimeData(): MutableList<DeliveryTimeBean> {
        val timeData: MutableList<DeliveryTimeBean> = mutableListOf()

        val mCalendar = GregorianCalendar()
        // i runs from 1 to 8, so day 1 is tomorrow and day 8 is eight days ahead. The calendar is
        // reset to now on every pass; otherwise add would build on the previous date, and i = 2
        // would land three days ahead.
        for(i in 1..8) {

            mCalendar.time = Date()
            mCalendar.add(Calendar.DATE, i)
            val currDate: Date = mCalendar.time
            val timeBean =
                DeliveryTimeBean()
            timeBean.dateString = getToday(currDate, "MM.dd")
            timeBean.weekString = getToday_Chinaname(currDate)
            timeBean.date = currDate

            timeData.add(timeBean)
        }

        return timeData
    }

    /**
     * Receives the display string for the input field and the internal date string.
     */
    interface SelectListener {
        fun onSelectTime(deliveryDate: String, deliveryDateInner: String)
    }

}
