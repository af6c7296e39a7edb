/*
 * Holds one video's sharing and upload state. Only id and uri must be supplied; every other
 * property defaults to null or false. Every property is a val except driveFile, which can be
 * reassigned after construction.
 */
package com.lorromex.app.model

import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.preview.DriveSharingPrivacy
import com.lorromex.app.preview.YoutubeCategory
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum

data class SharedVideo(
    val video: Video? = null,

    val id: Long,

    val uri: String,
    val title: String? = null,
    val description: String? = null,
    val customLink: String? = null,
    val videoType: String? = null,
    val resolution: String? = null,
    val duration: Long? = null,
    val password: String? = null,
    val channelId: String? = null,
    val searchable: Int?= null,

    val somVisibility: VisibilityEnum? = null,
    val driveSharingPrivacy: DriveSharingPrivacy? = null,
    val youtubeCategory: YoutubeCategory? = null,
    val youtubeChannel: String? = null,

    val uploadUrl: String? = null,
    val notificationUrl: String? = null,

    val playbackUrl: String? = null,

    val progress: Int? = null,

    val uploadingProgress: Int? = null,
    val encodingProgress: Int? = null,
    val uploaded: Boolean = false,
    val uploading: Boolean = false,
    val allUploaded: Boolean = false,

    val error: Throwable? = null,

    var driveFile: DriveFile? = null
) {
    /**
     * Computed on every read rather than stored, so it follows later reassignments of the mutable
     * driveFile. It is true whenever any DriveFile is set.
     */
    val isDriveVideo get() = driveFile != null
}
