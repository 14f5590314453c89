/*
 * Turns hex text into bytes, two characters per byte; an odd last character is dropped.
 */
package com.stripe.core.bytearray

object Extensions {
    /** "0aFF" -> [0x0a, 0xff]. */
    @JvmStatic
    fun hexStringToByteArray(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
