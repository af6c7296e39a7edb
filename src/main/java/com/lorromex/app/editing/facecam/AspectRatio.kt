/*
 * Holds an integer width and height; ratio() returns their float quotient.
 */
package com.lorromex.app.editing.facecam

data class AspectRatio(val width: Int, val height: Int) {

    fun ratio(): Float = (width.toFloat() / height)

}
