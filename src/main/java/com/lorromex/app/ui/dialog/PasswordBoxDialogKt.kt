/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.lorromex.app.ui.dialog

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun md5(s: String): String {
    try {
        val md =
            MessageDigest.getInstance("MD5")
        md.update(
            s.toByteArray(
                Charsets.UTF_8
            )
        )
        val byteData = md.digest()

        //convert the byte to hex format
        val sb = StringBuilder()
        for (i in byteData.indices) {
            // Masking with 0xff turns byte -1 into ff rather than a negative value, and the loop
            // pads 0x0a to 0a.
            var hex = Integer.toHexString(byteData[i].toInt() and 0xff)
            while (hex.length < 2) hex = "0$hex"
            sb.append(hex)
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}
