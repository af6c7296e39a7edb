/*
 * Builds an upright copy of a decoded photo from the orientation tag in its file's EXIF data. The
 * tag picks a rotation, a mirror or both on a Matrix, and createBitmap draws the whole source
 * through it. Normal, undefined and any other unlisted orientation return the very same bitmap
 * object, so callers cannot count on getting a new bitmap.
 */
package com.lorromex.app.util

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import timber.log.Timber

object BitmapUtils {

    /**
     * Turns the decoded bitmap upright by the EXIF orientation of the image file at path; a path
     * without readable EXIF data leaves the bitmap as it is.
     */
    fun orientImage(path: String, bitmap: Bitmap): Bitmap {
        val orientation = try {
            ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } catch (e: Exception) {
            Timber.d(e)
            ExifInterface.ORIENTATION_NORMAL
        }
        val matrix = Matrix()
        // A 90 or 270 degree turn, alone or in a transpose or transverse, swaps width and height
        // in the result: a 4000x3000 source comes back 3000x4000.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            // The post calls apply in order: the turn comes first, then the mirror across the
            // vertical axis.
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
            }
            else -> return bitmap
        }
        // The filter flag smooths pixels that the turn or mirror moves.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
