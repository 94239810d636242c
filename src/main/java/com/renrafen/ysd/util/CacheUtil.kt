/*
 * Measures and empties the app's internal and external cache directories: getFolderSize adds file
 * lengths recursively, getFormatSize turns the byte total into text, and deleteContents empties
 * both trees. A null or missing directory counts as 0 bytes and is skipped on delete.
 */
package com.renrafen.ysd.util

import android.content.Context

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 缓存大小与清除缓存：应用的内部缓存目录和外部缓存目录
 */
object CacheUtil {

    /**
     * 缓存总大小，例如 "0 KB"、"12.34 KB"、"1.50 MB"
     */
    fun getAllCacheSize(context: Context): String {
        val size = getFolderSize(context.cacheDir) + getFolderSize(context.externalCacheDir)
        return getFormatSize(size)
    }

    /**
     * 清除缓存目录里的全部文件（目录本身保留）
     */
    fun cleanApplicationData(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach {
            // Children are emptied first because File.delete fails on a directory that still has
            // entries.
            if (it.isDirectory) deleteContents(it)
            it.delete()
        }
    }

    private fun getFormatSize(size: Long): String {
        val kb = size / 1024.0
        if (kb < 1) return "0 KB"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = kb
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            // For 1,572,864 bytes: 1536 KB, divided once to 1.5, printed as 1.50 MB; anything
            // under 1024 bytes gives 0 KB.
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + units[unit]
    }
}
