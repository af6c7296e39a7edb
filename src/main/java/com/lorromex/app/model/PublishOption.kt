/*
 * Publish destinations, each pairing title and subtitle strings with an icon. The three upload
 * targets share one subtitle.
 */
package com.lorromex.app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorromex.app.R

enum class PublishOption (
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val iconResId: Int) {
        savevideo(R.string.video_file, R.string.save_as, R.drawable.ic_video),
        som(R.string.app_name, R.string.upload_to, R.drawable.ic_som),
        youtube(R.string.youtube, R.string.upload_to, R.drawable.ic_youtube),
        googledrive(R.string.google_drive, R.string.upload_to, R.drawable.ic_google_drive)
}
