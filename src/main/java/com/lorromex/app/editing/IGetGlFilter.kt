/*
 * Supplies a GlFilter for a width and height, both defaulting to 720.
 */
package com.lorromex.app.editing

import com.daasuu.gpuv.egl.filter.GlFilter

interface IGetGlFilter {
    fun getGlFilter(width: Int = 720, height: Int = 720): GlFilter
}
