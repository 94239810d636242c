/*
 * Computes MD5 digests and returns them as hex strings through HexDump.toHex, for a string, a byte
 * array or the contents of a file.
 */
package com.renrafen.ysd.util

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.MessageDigest

object MD5 {
    /**
     * 获取文本的MD5值
     */
    fun getStringMD5(value: String): String {
        // Blank text returns "" and not the digest of its characters: for example, "  " gives "".
        // Any character up to and including a space counts as blank.
        val isEmpty = value.trim { it <= ' ' }.isEmpty()
        return if (isEmpty) ""
        else getMD5(value.toByteArray(charset("UTF-8")))
    }

    /**
     * 获取字节数组的MD5值
     */
    fun getMD5(source: ByteArray): String {
        return try {
            val md5Sum = MessageDigest.getInstance("MD5").digest(source)
            HexDump.toHex(md5Sum)
        } catch (e: Exception) {
            // Failures are rethrown as unchecked exceptions that keep the original message and
            // cause.
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * 获取文件流的md5值
     */
    fun getStreamMD5(filePath: String): String? {
        var inputStream: BufferedInputStream? = null
        var md5value: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            // The file is read in 4096-byte chunks, and each chunk is fed into the digest as it is
            // read.
            val buffer = ByteArray(1024 * 4)
            var read = 0
            inputStream = BufferedInputStream(FileInputStream(filePath))
            while (true) {
                read = inputStream.read(buffer)
                // read returns -1 at the end of the file, which ends the loop.
                if (read > 0) {
                    digest.update(buffer, 0, read)
                } else {
                    break
                }
            }

            inputStream.close()
            md5value = HexDump.toHex(digest.digest())
        } catch (e: Exception) {
            // Errors such as a missing file are printed, and md5value stays null, so null is
            // returned.
            e.printStackTrace()
        } finally {
            // Closing again here releases the stream even when reading threw before the close
            // above.
            if (null != inputStream) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return md5value
    }
}
