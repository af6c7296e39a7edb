/*
 * Each constant of the enum gives one side where a bubble can sit and supplies two rules for it:
 * how to shift a point by an offset, and which pair of angles to use for a base angle. The top
 * sides subtract the offset from y, the bottom sides add it, and the middle sides leave the point
 * alone. Every left side shares one angle rule and every right side shares the other, so the pair
 * always brackets 0 on the left and 180 on the right.
 */
package com.lorromex.app.recording

import android.graphics.Point

enum class BubbleSide {
    MiddleLeft {
        override fun getPosition(
            oldPosition: Point,
            offset: Int
        ): Point {
            // Returns the same Point object rather than a copy, so a caller that mutates the
            // result also changes the point it passed in.
            return oldPosition
        }

        override fun getDegrees(baseDegree: Int): Pair<Int, Int> =
            getLeftDegrees(baseDegree)
    },
    MiddleRight {
        override fun getPosition(
            oldPosition: Point,
            offset: Int
        ): Point {
            return oldPosition
        }

        override fun getDegrees(baseDegree: Int): Pair<Int, Int> =
            getRightDegrees(baseDegree)
    },
    TopLeft {
        override fun getPosition(
            oldPosition: Point,
            offset: Int
        ): Point {
            // Only y changes: (100, 400) with offset 50 becomes (100, 350); x is kept.
            return Point(oldPosition.x, oldPosition.y - offset)
        }

        override fun getDegrees(baseDegree: Int): Pair<Int, Int> =
            getLeftDegrees(baseDegree)
    },
    TopRight {
        override fun getPosition(
            oldPosition: Point,
            offset: Int
        ): Point {
            return Point(oldPosition.x, oldPosition.y - offset)
        }

        override fun getDegrees(baseDegree: Int): Pair<Int, Int> =
            getRightDegrees(baseDegree)
    },
    BottomLeft {
        override fun getPosition(
            oldPosition: Point,
            offset: Int
        ): Point {
            // (100, 400) with offset 50 becomes (100, 450).
            return Point(oldPosition.x, oldPosition.y + offset)
        }

        override fun getDegrees(baseDegree: Int): Pair<Int, Int> =
            getLeftDegrees(baseDegree)
    },
    BottomRight {
        override fun getPosition(
            oldPosition: Point,
            offset: Int
        ): Point {
            return Point(oldPosition.x, oldPosition.y + offset)
        }

        override fun getDegrees(baseDegree: Int): Pair<Int, Int> =
            getRightDegrees(baseDegree)
    };

    abstract fun getPosition(oldPosition: Point, offset: Int): Point

    abstract fun getDegrees(baseDegree: Int): Pair<Int, Int>

    /**
     * Mirrors the base angle around 0: a base of 30 gives (-30, 30).
     */
    internal fun getLeftDegrees(baseDegree: Int) = Pair(-baseDegree, baseDegree)

    /**
     * Mirrors the base angle around 180: a base of 30 gives (150, 210), the span 60 wide as on the
     * left.
     */
    internal fun getRightDegrees(baseDegree: Int) = Pair(180 - baseDegree, 180 + baseDegree)
}
