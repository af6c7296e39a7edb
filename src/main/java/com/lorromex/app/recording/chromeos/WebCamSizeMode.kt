/*
 * Names three webcam display modes: full size, picture-in-picture and hidden.
 */
package com.lorromex.app.recording.chromeos

enum class WebCamSizeMode {
    FullSize,
    PictureInPicture,
    Hidden
}
