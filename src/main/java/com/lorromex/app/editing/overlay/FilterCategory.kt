/*
 * Defines eight preset video color filters, each with a display name and an id and each building a
 * new GPU filter from the gpuv library on every getGlFilter call. The width and height parameters
 * of IGetGlFilter are accepted but not used by any preset here.
 */
package com.lorromex.app.editing.overlay

import com.daasuu.gpuv.egl.filter.GlContrastFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter
import com.daasuu.gpuv.egl.filter.GlLuminanceFilter
import com.daasuu.gpuv.egl.filter.GlSaturationFilter
import com.daasuu.gpuv.egl.filter.GlVibranceFilter
import com.lorromex.app.editing.IGetGlFilter
import com.lorromex.app.editing.filter.GlWhiteBalanceFilterFix

/**
 * Each id equals its constant's declaration order, from 0 to 7.
 */
enum class FilterCategory(val id: Int, val filterName: String) :
    IGetGlFilter {
    /**
     * Returns a base GlFilter with no adjustment set.
     */
    FILTER_0(0, "Original") {
        override fun getGlFilter(width: Int, height: Int): GlFilter {
            return GlFilter()
        }
    },
    /**
     * The override narrows the return type to the concrete filter class, which callers can use to
     * adjust it further.
     */
    FILTER_1(1, "Vivid") {
        override fun getGlFilter(width: Int, height: Int): GlVibranceFilter {
            val glVibranceFilter = GlVibranceFilter()
            glVibranceFilter.setVibrance(1.2f)
            return glVibranceFilter
        }
    },
    /**
     * Warm, Cool and Dramatic all use the same white balance filter and differ only in the
     * temperature set: 7000, 4500 and 5000.
     */
    FILTER_2(2, "Warm") {
        override fun getGlFilter(width: Int, height: Int): GlWhiteBalanceFilterFix {
            val whiteBalance = GlWhiteBalanceFilterFix()
            whiteBalance.setTemperature(7000.0f)
            return whiteBalance
        }
    },
    FILTER_3(3, "Cool") {
        override fun getGlFilter(width: Int, height: Int): GlWhiteBalanceFilterFix {
            val whiteBalance = GlWhiteBalanceFilterFix()
            whiteBalance.setTemperature(4500.0f)
            return whiteBalance
        }
    },
    FILTER_4(4, "Dramatic") {
        override fun getGlFilter(width: Int, height: Int): GlWhiteBalanceFilterFix {
            val whiteBalance = GlWhiteBalanceFilterFix()
            whiteBalance.setTemperature(5000.0f)
            return whiteBalance
        }
    },
    FILTER_5(5, "Mono") {
        override fun getGlFilter(width: Int, height: Int): GlGrayScaleFilter {
            return GlGrayScaleFilter()
        }
    },
    /**
     * The group applies luminance, contrast and then saturation at 0.5, in list order.
     */
    FILTER_6(6, "Silvertone") {
        override fun getGlFilter(width: Int, height: Int): GlFilter {
            val saturationFilter = GlSaturationFilter()
            saturationFilter.setSaturation(.5f)
            return GlFilterGroup(
                listOf(
                    GlLuminanceFilter(),
                    GlContrastFilter(),
                    saturationFilter
                )
            )
        }
    },
    /**
     * A single saturation filter at 0.3, lower than Silvertone's 0.5 and used without grouping.
     */
    FILTER_7(7, "Noir") {
        override fun getGlFilter(width: Int, height: Int): GlSaturationFilter {
            val saturationFilter = GlSaturationFilter()
            saturationFilter.setSaturation(.3f)
            return saturationFilter
        }
    }

}
