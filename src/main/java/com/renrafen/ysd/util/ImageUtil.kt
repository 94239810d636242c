/*
 * Saves bitmaps as JPEG images the gallery can list, and tints drawables. saveBitmap2Gallery adds
 * a MediaStore row that points at Pictures/ysd_photo, writes the JPEG through the stream for that
 * row, and then asks the media scanner to index the file path. saveImage writes a timestamped file
 * into a given directory and also inserts the bitmap into MediaStore. The three tintDrawable
 * overloads form a chain: a resource id becomes a drawable, a single color becomes a
 * ColorStateList, and the last overload applies the tint.
 */
package com.renrafen.ysd.util

import android.content.ContentValues
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.graphics.drawable.DrawableCompat
import com.renrafen.library.base.Ktx
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageUtil {

    // 创建的目录名称
    private const val PIC_DIR_NAME = "ysd_photo"

    /**
     * 保存图片到图库
     */
    fun saveBitmap2Gallery(
        fileName: String,
        bitmap: Bitmap
    ): Boolean {
        val appDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PIC_DIR_NAME

        )
        var fos: OutputStream? = null
        var isSuccess = false
        var paths : Array<String> ? = null
        var mimeTypes  : Array<String> ? = null
        try {
            // mkdirs returns false both when the directory already exists and when it cannot be
            // created, so the result is only logged.
            val isMk = appDir.mkdirs()
            Log.d("ImageUtils ", "isMk = $isMk")
            val file = File(appDir, "$fileName.jpg")
            val mPicPath = file.absolutePath
            Log.d("ImageUtils ", "mPicPath = $mPicPath")
            val contentValues = ContentValues()

            // paths and mimeTypes are declared outside the try so the finally block can pass them
            // to the media scanner.
            paths = arrayOf<String>(file.absolutePath)
            mimeTypes = arrayOf<String>("image/jpeg")
            val mImageTime = System.currentTimeMillis()
            val contentResolver = Ktx.app.getContentResolver()
            contentValues.put(
                MediaStore.Images.Media.DATA,
                mPicPath
            )
            contentValues.put(
                MediaStore.Images.Media.DISPLAY_NAME,
                fileName
            )
            contentValues.put(
                MediaStore.Images.Media.MIME_TYPE,
                "image/jpeg")
            // DATE_TAKEN holds the current time in milliseconds, stored as a string.
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, "" + mImageTime)

            // When insert returns null, nothing is written, fos stays null and isSuccess stays
            // false.
            var uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            uri?.let {
                // The JPEG is written at quality 100 into the stream for the new content row, not
                // through a File stream.
                fos = contentResolver.openOutputStream(uri)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                Log.d("ImageUtils ", "compress")
            }
            // Success depends only on whether the row was inserted; the result of compress does
            // not change it.
            isSuccess = uri != null
            // This scan broadcast is sent whether or not the insert succeeded.
            Ktx.app.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.absolutePath)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            isSuccess = false
        } finally {
            // fos is non-null only when a row was inserted and its stream opened, so the stream is
            // flushed and closed before the scanner is asked to index the path.
            if (null != fos) {
                try {
                    fos!!.flush()
                    fos!!.close()
                    Log.d("ImageUtils", "finally close")

                    MediaScannerConnection.scanFile(
                        Ktx.app,
                        paths,
                        mimeTypes
                    ) { s, uri ->
                        Log.d("ImageUtils", "onScanCompleted  s->$s")
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

        }

        return isSuccess
    }

    fun tintDrawable(drawableId: Int, color: Int): Drawable {
        // Loads the drawable by resource id and passes it to the single-color overload.
        val drawable = Ktx.app.resources.getDrawable(drawableId)
        return tintDrawable(drawable, color)
    }

    fun tintDrawable(drawable: Drawable, color: Int): Drawable {
        // The same color is set for both the checked and unchecked states, so the tint does not
        // change with checked state.
        val colors = intArrayOf(color, color)
        val states =
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        return tintDrawable(drawable, ColorStateList(states, colors))
    }

    fun tintDrawable(drawable: Drawable, colors: ColorStateList): Drawable {
        // The tint is set on the wrapped drawable, so callers must use the returned value.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }

    fun saveImage(
        bitmap: Bitmap,
        path: String
    ): Boolean {
        // path is treated as a directory; mkdir creates only the last level, and the image file
        // goes inside it.
        val fileImage = File(path)
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(fileImage)
        Ktx.app.sendBroadcast(intent)

        if (!fileImage.exists()) fileImage.mkdir()
        var out: FileOutputStream? = null
        try {
            // For example, path /sdcard/x gives /sdcard/x/<currentTimeMillis>.jpg.
            val f = File(path + "/" + System.currentTimeMillis() + ".jpg")
            out =
                FileOutputStream(f.getPath())
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            // Besides the file, insertImage adds a second copy of the bitmap to MediaStore, with
            // an empty title and description.
            MediaStore.Images.Media.insertImage(
                Ktx.app.contentResolver,
                bitmap,
                "",
                ""
            )
            Ktx.app.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + f.absolutePath)
                )
            )
            Log.d("aaa", f.absolutePath + "-----" + path)
            // Any exception while creating, writing or inserting the image makes the method return
            // false.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
