/*
 * Registers filesystem stats for external storage, then checks Storage's free-space figure and the
 * threshold at which it warns.
 */
package com.lorromex.app.util

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private fun externalStorage(blocks: Int) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks)
    }

    @Test
    fun warnsBelowOneGigabyteFree() {
        externalStorage(1000)
        // Each registered block counts as 4096 bytes here, so 1000 blocks give 4,096,000 bytes,
        // which warns.
        assertEquals(1000L * 4096, Storage.availableStorage())
        assertTrue(Storage.shouldWarningStorage())

        // 300,000 blocks are 1,228,800,000 bytes, enough to stop the warning.
        externalStorage(300_000)
        assertFalse(Storage.shouldWarningStorage())
    }
}
