/*
 * Times the gaps between successive evaluate calls in a five-slot window of millisecond intervals
 * and reports DANGER when recent gaps run too long. The state lives in the object: lastTime marks
 * the previous checkpoint, and intervals holds the newest duration in its last slot. reset clears
 * both, while makeCurrent restarts timing without recording a gap.
 */
package com.lorromex.app.util

object Monitoring {
    private const val NORMAL_THRESHOLD = 100
    private const val OVERLONG_THRESHOLD = 500
    private const val PEAK_OVERLONG_THRESHOLD = 1000
    private var lastTime = System.nanoTime()
    private val intervals = mutableListOf(0L, 0L, 0L, 0L, 0L)

    @JvmStatic
    fun evaluate(): EvaluationState {
        pushCheckPoint()
        makeCurrent()

        if (notGood()) {
            return EvaluationState.DANGER
        }

        return EvaluationState.NORMAL
    }

    @JvmStatic
    fun makeCurrent() {
        lastTime = System.nanoTime()
    }

    @JvmStatic
    fun reset() {
        lastTime = System.nanoTime()
        intervals.replaceAll { 0 }
    }

    @JvmStatic
    fun getLastDurationInInMillis(): Double {
        return (System.nanoTime() - lastTime) / 1_000_000.0
    }

    @JvmStatic
    fun printlnIntervals(message: String): String {
        val currentThreadName = Thread.currentThread().name
        val currentThreadId = Thread.currentThread().id
        val logMessage = "[$currentThreadName, $currentThreadId]: $message => intervals =  $intervals"
        println(logMessage)
        return intervals.toString()
    }

    /**
     * More than 2 of the last 3 means all three must exceed 1000 ms.
     */
    private fun isLastIntervalsOverlong() = intervals.takeLast(3)
        .filter { it > PEAK_OVERLONG_THRESHOLD }.count() > 2

    /**
     * For example, [600, 700, 200, 800, 900] has four values over 500, so evaluate returns DANGER.
     */
    private fun isIntervalsLong() = intervals.filter { it > OVERLONG_THRESHOLD }.count() > 3

    private fun notGood() = isLastIntervalsOverlong() || isIntervalsLong()

    private fun isWarning() = intervals.filter { it > NORMAL_THRESHOLD }.count() > 3

    private fun pushCheckPoint() {
        // Integer division truncates to whole milliseconds. Older values shift one slot left and
        // the oldest is dropped.
        val duration = (System.nanoTime() - lastTime) / 1_000_000
        intervals[0] = intervals[1]
        intervals[1] = intervals[2]
        intervals[2] = intervals[3]
        intervals[3] = intervals[4]
        intervals[4] = duration
    }
}
