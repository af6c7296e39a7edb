package com.lorromex.app.recording.camera

import java.io.File

/**
 * The file a finished camera recording was written to.
 */
class VideoResult(val file: File)
