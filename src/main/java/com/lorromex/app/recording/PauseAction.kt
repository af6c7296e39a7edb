/*
 * Holds whether a pause should be followed by an immediate resume.
 */
package com.lorromex.app.recording

data class PauseAction(val shouldResumeImmediately: Boolean)
