/*
 * Chooses the Drive and YouTube OAuth client IDs by BuildConfig.DEBUG and holds the app's auth
 * scheme.
 */
package com.lorromex.app.data

import com.lorromex.app.BuildConfig

object GoogleSignInConfig {
    private const val DEBUG_DRIVE_CLIENT_ID =
        "YOUR_DEBUG_DRIVE_CLIENT_ID.apps.googleusercontent.com"
    private const val DEBUG_YOUTUBE_CLIENT_ID =
        "YOUR_DEBUG_YOUTUBE_CLIENT_ID.apps.googleusercontent.com"

    private const val RELEASE_DRIVE_CLIENT_ID =
        "YOUR_RELEASE_DRIVE_CLIENT_ID.apps.googleusercontent.com"
    private const val RELEASE_YOUTUBE_CLIENT_ID =
        "YOUR_RELEASE_YOUTUBE_CLIENT_ID.apps.googleusercontent.com"

    const val appAuthScheme = "com.lorromex.app"

    val youtubeClientId = if (BuildConfig.DEBUG) DEBUG_YOUTUBE_CLIENT_ID else RELEASE_YOUTUBE_CLIENT_ID
    /**
     * DriveServiceHelper.connect reads this value for its ID token request.
     */
    val driveClientId = if (BuildConfig.DEBUG) DEBUG_DRIVE_CLIENT_ID else RELEASE_DRIVE_CLIENT_ID
}
