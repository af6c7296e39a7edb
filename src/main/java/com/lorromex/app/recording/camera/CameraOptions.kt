/*
 * Empty type passed to onCameraOpened; it carries no data.
 */
package com.lorromex.app.recording.camera

class CameraOptions
