package com.lorromex.app.util

/**
 * Result of Monitoring.evaluate: DANGER when the recent intervals run too long.
 */
enum class EvaluationState {
    NORMAL,
    DANGER
}
