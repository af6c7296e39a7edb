/*
 * Writes a small JPEG with a chosen EXIF orientation into a temporary folder. It then checks that
 * BitmapUtils.orientImage turns a separate 40×20 bitmap by that orientation, so the file supplies
 * only the EXIF tag.
 */
package com.lorromex.app.util

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapUtilsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun jpeg(orientation: Int): String {
        val file = folder.newFile()
        file.outputStream().use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        ExifInterface(file.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            saveAttributes()
        }
        return file.absolutePath
    }

    @Test
    fun turnsTheBitmapUprightByItsExifOrientation() {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)

        val rotated = BitmapUtils.orientImage(jpeg(ExifInterface.ORIENTATION_ROTATE_90), bitmap)
        // A 90° turn swaps the sides: 40 wide by 20 high becomes 20 wide by 40 high.
        assertEquals(20, rotated.width)
        assertEquals(40, rotated.height)

        // With normal orientation, or an empty path, the very same bitmap instance comes back.
        assertSame(bitmap, BitmapUtils.orientImage(jpeg(ExifInterface.ORIENTATION_NORMAL), bitmap))
        assertSame(bitmap, BitmapUtils.orientImage("", bitmap))
    }
}
