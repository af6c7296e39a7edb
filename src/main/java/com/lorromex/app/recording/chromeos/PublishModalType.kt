/*
 * Publish destinations, each pairing a title string and icon drawable with an upload type key and
 * a display description. File is the only one with an empty upload type.
 */
package com.lorromex.app.recording.chromeos

import com.lorromex.app.R

enum class PublishModalType(val titleResId: Int, val iconResId: Int, val uploadType: String, val description: String) {
    File(R.string.publish_to_video_file,
        R.drawable.ic_video,
        "",
        "Video File"),
    SOM(R.string.publish_to_som,
        R.drawable.ic_som,
        "som",
        "Screenpal"),
    Youtube(R.string.publish_to_youtube,
        R.drawable.ic_youtube,
        "youtube",
        "Youtube HD"),
    Drive(R.string.publish_to_google_drive,
        R.drawable.ic_google_drive,
        "gdocs",
        "Google Drive")
}
