/*
 * Narrows CameraX's candidate cameras to those whose internal id equals the given string, keeping
 * their order; an id nothing matches yields an empty list.
 */
package com.lorromex.app.recording.camera

import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.CameraInfoInternal

class CameraIdFilter(private val cameraId: String) : CameraFilter {
    override fun filter(cameraInfos: MutableList<CameraInfo>): MutableList<CameraInfo> {
        val filteredCameraInfos = mutableListOf<CameraInfo>()
        cameraInfos.forEach {
            // Each info is cast to the internal interface to read its id.
            val camera2CameraInfo = (it as CameraInfoInternal).cameraId
            if (camera2CameraInfo == cameraId) {
                filteredCameraInfos.add(it)
            }
        }

        return filteredCameraInfos
    }
}
