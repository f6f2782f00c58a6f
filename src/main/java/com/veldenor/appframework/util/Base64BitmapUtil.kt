/*
 * Converts between Bitmaps and Base64 text. Encoding compresses the bitmap to JPEG in memory and
 * Base64-encodes the bytes. Decoding reverses that with BitmapFactory.
 */
package com.veldenor.appframework.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException

object Base64BitmapUtil {
    /**
     * Bitmap 转为 Base64
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) {
            return null
        }
        var stream: ByteArrayOutputStream? = null
        var base64: String? = null
        try {
            stream = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG quality, trading size for fidelity.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            // ByteArrayOutputStream keeps its bytes after close, so reading them here still works.
            val bytes: ByteArray = stream.toByteArray()
            // Base64.DEFAULT wraps the output with line breaks, which callers embedding the text
            // elsewhere may need to remove.
            val encode = Base64.encodeToString(bytes, Base64.DEFAULT)
            base64 = encode
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (stream != null) {
                try {
                    stream.flush()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return base64 // 返回失败，bitmap 为 null，或者转换失败
    }

    /**
     * Base64 转为 Bitmap
     */
    fun base64ToBitmap(base64Data: String): Bitmap {
        // Uses the same DEFAULT flag as bitmapToBase64 so strings produced there decode here.
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
