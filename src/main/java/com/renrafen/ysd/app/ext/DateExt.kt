package com.renrafen.ysd.app.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @描述: 日期扩展函数
 */

/**
 * 按 format 格式化日期，例如 "MM.dd"、"yyyy-MM-dd HH:mm:ss"
 */
fun getToday(date: Date, format: String): String {
    return SimpleDateFormat(format, Locale.CHINA).format(date)
}

/**
 * 当天 hour 点整，格式 "yyyy-MM-dd HH:mm:ss"，例如 hour 5 给出 "2024-05-06 05:00:00"
 */
fun Date.getToday(hour: Int): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.time)
}

/**
 * 星期几的中文名：周日、周一 … 周六
 */
fun getToday_Chinaname(date: Date): String {
    val calendar = Calendar.getInstance()
    calendar.time = date
    val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    return weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
}
