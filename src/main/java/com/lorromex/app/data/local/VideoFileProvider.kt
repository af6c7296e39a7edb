/*
 * Subclasses FileProvider without changes so the app has its own provider class to register.
 */
package com.lorromex.app.data.local

import androidx.core.content.FileProvider

class VideoFileProvider : FileProvider()
