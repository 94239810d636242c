/*
 * Date helpers that build a fresh SimpleDateFormat on each call, since that class keeps parse
 * state and cannot be shared across threads.
 */
package com.renrafen.ysd.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 时间工具
 */
object TimeUtils {

    /**
     * 距今天 distanceDay 天的日期 "yyyy-MM-dd"：-7 为七天前，0 为今天
     */
    fun getOldDate(distanceDay: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year ends, so -7 early in a month lands in the month
        // before.
        calendar.add(Calendar.DATE, distanceDay)
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
    }

    /**
     * 把 inPattern 格式的 time 换成 outPattern 格式；null 给出 ""，解析不了时原样返回
     */
    fun getTimeLocalString(inPattern: String, time: String?, outPattern: String): String {
        if (time.isNullOrEmpty()) return ""
        return try {
            // parse ignores any text after the pattern; a null result returns the input, and a
            // parse failure lands in the catch, which returns it too.
            val date = SimpleDateFormat(inPattern, Locale.CHINA).parse(time) ?: return time
            SimpleDateFormat(outPattern, Locale.CHINA).format(date)
        } catch (e: Exception) {
            time
        }
    }
}
