package com.lorromex.app.editing.effects.filter

import android.opengl.GLES20

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * A GPUImage filter from shader text whose own uniforms the effect sets by name once the program is
 * linked.
 */
open class CustomGPUImageFilter(vertexShader: String, fragmentShader: String) :
    GPUImageFilter(vertexShader, fragmentShader) {

    fun getHandle(name: String): Int = GLES20.glGetUniformLocation(program, name)
}
