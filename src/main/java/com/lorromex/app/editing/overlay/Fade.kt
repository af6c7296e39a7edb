package com.lorromex.app.editing.overlay

import kotlin.math.max

/**
 * Computes an opacity between 0 and 1 for a clip that runs from startMs to endMs, and reports it
 * through onFadeValueUpdate.
 */
abstract class Fade {
    var startMs: Long = 0
    var endMs: Long = 0
    var videoDurations: Long = 0
    var defaultFadeDuration = TWO_SECONDS
    var fadeIn = false
    var fadeOut = false

    var fadeDuration = TWO_SECONDS
    var minimumDuration: Long = MINIMUM_DURATION

    fun applyFade(currDuration: Long) {
        fadeDuration = defaultFadeDuration
        // Short videos swap the default for half the clip length (endMs - startMs) / 2. For example,
        // start 0 and end 3000 give a fade duration of 1500.
        if (videoDurations <= defaultFadeDuration * 2 + 1) fadeDuration =
            (((endMs - startMs) / 2).toInt())

        // Outside the clip the value is 0, and this check comes before any fade test.
        if ((currDuration < startMs || currDuration > endMs)) {
            onFadeValueUpdate(0f)
            return
        }

        // Fade-in takes priority. If the in and out windows overlap, the fade-out branch is never
        // reached there.
        if (fadeIn && currDuration <= startMs + fadeDuration) fadeIn(currDuration)
        else if (fadeOut && currDuration >= endMs - fadeDuration) fadeOut(currDuration)
        else default_()
    }

    fun default_() {
        onFadeValueUpdate(1f)
    }

    fun fadeIn(currDuration: Long) {
        // Rises linearly from 0 at startMs to 1 at startMs + fadeDuration. A fadeDuration of 0
        // would divide by zero.
        onFadeValueUpdate((currDuration - startMs) * 1f / fadeDuration)
    }

    // Fades out from 0.8 down to 0 over the last fadeDuration ms
    fun fadeOut(currDuration: Long) {
        val alphaValue = 1f * 0.8f - ((currDuration - (endMs - fadeDuration)) * 1f / fadeDuration)
        // Clamped at 0. The computed value reaches -0.2 at endMs, and max() floors it.
        onFadeValueUpdate(max(alphaValue, 0f))
    }

    abstract fun onFadeValueUpdate(fadeValue: Float)

    companion object {
        private const val TWO_SECONDS = 2000
        private const val MINIMUM_DURATION: Long = 5000
    }
}
