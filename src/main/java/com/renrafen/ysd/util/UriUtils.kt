/*
 * uri2File picks a way to a File by scheme, and for content Uris chains two attempts: queryFile
 * asks the media store for a readable file path, and copyToCache copies the stream into the cache
 * directory when that gives nothing. Each helper catches its own errors and returns null, so a
 * failed query still reaches the copy.
 */
package com.renrafen.ysd.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

import com.renrafen.library.base.appContext

import java.io.File

/**
 * Uri 转 File
 */
object UriUtils {

    /**
     * file:// 直接取路径；content:// 先查媒体库的文件路径，查不到（或不可读）时复制到缓存目录。
     * 返回的文件名总带扩展名。失败时返回 null。
     */
    fun uri2File(uri: Uri?): File? {
        if (uri == null) return null
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path?.let { File(it) }
            ContentResolver.SCHEME_CONTENT -> queryFile(uri) ?: copyToCache(uri)
            else -> null
        }
    }

    private fun queryFile(uri: Uri): File? {
        return try {
            appContext.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // The DATA column can be absent or hold a path the app cannot read; such
                    // results are dropped so that copyToCache runs.
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
                ?.let { File(it) }
                ?.takeIf { it.isFile && it.canRead() }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(uri: Uri): File? {
        val resolver = appContext.contentResolver
        return try {
            val displayName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            // A missing display name becomes file_ plus the current milliseconds; a name with no
            // dot gets .jpg, so photo becomes photo.jpg.
            var name = if (displayName.isNullOrEmpty()) "file_" + System.currentTimeMillis() else displayName
            if (!name.contains('.')) name += ".jpg"
            // Files with the same name overwrite each other in cacheDir, and
            // CacheUtil.cleanApplicationData deletes these copies.
            val file = File(appContext.cacheDir, name)
            val input = resolver.openInputStream(uri) ?: return null
            // use closes both streams even when copyTo throws.
            input.use { inStream -> file.outputStream().use { inStream.copyTo(it) } }
            file
        } catch (e: Exception) {
            null
        }
    }
}
