/*
 * Supplies a GPUImageFilter for a width and height, both defaulting to 720.
 */
package com.lorromex.app.editing

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

interface IGetImageFilter {
    fun getImageFilter(width: Int = 720, height: Int = 720): GPUImageFilter
}
