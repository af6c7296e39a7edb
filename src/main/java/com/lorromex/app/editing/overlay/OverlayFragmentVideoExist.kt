/*
 * Reports whether the view model's current video file still exists, returning false when no video
 * is loaded.
 */
package com.lorromex.app.editing.overlay

import com.lorromex.app.util.FileUtil

suspend fun OverlayFragment.videoExist(): Boolean {
    return videoViewModel.video.value?.let { FileUtil.exists(requireContext(), it.uri) } ?: false
}
