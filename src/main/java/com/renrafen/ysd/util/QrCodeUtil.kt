/*
 * Renders text as a QR code bitmap in two chosen colors and can draw a scaled logo over its
 * center. createQRCodeBitmap encodes the content with ZXing's QRCodeWriter into a bit matrix, maps
 * each cell to one of the two colors in a pixel array, and copies that array into an ARGB_8888
 * bitmap. addLogo takes such a bitmap and returns a new bitmap with the logo drawn on top. Neither
 * method changes the bitmaps passed to it.
 */
package com.renrafen.ysd.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QrCodeUtil {


    /**
     * @param content              需要生成二维码的文本内容
     * @param width                二维码宽
     * @param height               二维码高
     * @param characterSet         字符集
     * @param errorCorrectionLevel 容错等级，有低到高 L M Q H
     * @param margin               边框距离
     * @param colorBlack           自定义二维码颜色
     * @param colorWhite           自定义二维码背景颜色
     */
    fun createQRCodeBitmap(
        content: String?, width: Int, height: Int,
        characterSet: String?, errorCorrectionLevel: String?, margin: String?,
        colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        /** 1.参数合法性判断  */
        if (TextUtils.isEmpty(content)) { // 为空判断
            return null
        }
        // Zero or negative sizes return null: no bitmap can be made for them.
        if (width <= 0 || height <= 0) { //宽和高都需要>0
            return null
        }
        var bitmap: Bitmap? = null
        try {
            /** 2.设置二维码相关配置  */
            val hst = Hashtable<EncodeHintType, String?>()
            // Only non-empty hints are added, so ZXing applies its own defaults for any that are
            // null or empty.
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet)
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel)
            }
            if (!TextUtils.isEmpty(margin)) { //边框距离
                // The margin is passed as a string, and ZXing reads it as an integer.
                hst.put(EncodeHintType.MARGIN, margin)
            }
            /** 3.生成二维码  */
            // 1.参数类型, 2.条码格式, 3.生成二维码的宽度, 4.生成二维码的高度, 5.为二维码的一些配置
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst)
            /** 4.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            val pixels = IntArray(width * height)
            run {
                var y = 0
                // The fill is row by row: pixel (x, y) goes to index y * width + x. For example,
                // x=3, y=2 with width 100 gives index 203.
                while (y < height) {
                    for (x in 0 until width) {
                        if (bitMatrix[x, y]) {  //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                            pixels[y * width + x] = colorBlack //黑色色块像素设置
                        } else {
                            pixels[y * width + x] = colorWhite // 白色色块像素设置
                        }
                    }
                    ++y
                }
            }
            /** 5.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象  */
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals width because the pixel array has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: WriterException) {
            // An encoding failure leaves bitmap null, so null is returned.
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 给二维码图片添加Logo
     * @param srcBitmap 原图片（生成的简单二维码图片）
     * @param logoBitmap logo图片
     * @param percent 控制logo图占二维码图的百分比 范围0~1
     */
    fun addLogo(srcBitmap: Bitmap?, logoBitmap: Bitmap?, percent: Float): Bitmap? {
        if (srcBitmap == null) {
            return null
        }
        if (logoBitmap == null) {
            // Without a logo, the same source bitmap is returned and not a copy.
            return srcBitmap
        }
        //传值不合法时使用默认值 二维码图大小的1/5
        var logoPercent = percent
        // Values outside 0 to 1 fall back to 0.2; the endpoints 0 and 1 are kept as given.
        if (percent < 0f || percent > 1f) {
            logoPercent = 0.2f
        }
        /** 1.获取原图片和Logo图片各自的宽、高值  */
        val srcHeight = srcBitmap.height
        val srcWidth = srcBitmap.width
        val logoHeight = logoBitmap.height
        val logoWidth = logoBitmap.width
        /** 2.计算画布缩放的宽高比  */
        val scaleWidth = srcWidth * logoPercent / logoWidth
        val scaleHeight = srcHeight * logoPercent / logoHeight
        /** 3.使用Canvas绘制,合成图片  */
        val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The QR image is drawn before the scale is set, so it keeps its size; only later draws
        // are scaled.
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        canvas.scale(scaleWidth, scaleHeight, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
        // Because the scale is centered on the canvas and the logo is placed centered in unscaled
        // coordinates, the scaled logo stays centered. Integer division can shift it by half a
        // pixel.
        canvas.drawBitmap(
            logoBitmap,
            (srcWidth / 2 - logoWidth / 2).toFloat(),
            (srcHeight / 2 - logoHeight / 2).toFloat(),
            null
        )
        return bitmap
    }

}
