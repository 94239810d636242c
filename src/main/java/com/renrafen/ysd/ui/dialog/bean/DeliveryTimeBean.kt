package com.renrafen.ysd.ui.dialog.bean

import java.util.Date

/**
 * One selectable delivery day: "MM.dd", its weekday text and the day itself.
 */
class DeliveryTimeBean {
    var dateString: String = ""
    var weekString: String = ""
    var date: Date = Date()
}
