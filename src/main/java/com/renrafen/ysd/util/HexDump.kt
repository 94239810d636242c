/*
 * Turns each byte into two lowercase hex digits, high nibble first.
 */
package com.renrafen.ysd.util

/**
 * 字节数组转十六进制字符串（小写），例如 {0x0f, 0xa0} 给出 "0fa0"
 */
object HexDump {

    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    fun toHex(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xff turns a negative byte into 0 to 255, so -96 becomes 160 and is
            // written as a0.
            val v = bytes[i].toInt() and 0xff
            chars[i * 2] = HEX_DIGITS[v ushr 4]
            chars[i * 2 + 1] = HEX_DIGITS[v and 0x0f]
        }
        return String(chars)
    }
}
