/*
 * Catalogues the video effects the editor offers, each entry tied to a title string resource.
 * Every entry answers two factory calls: getGlFilter for the gpuv GL pipeline and getImageFilter
 * for GPUImage, and each call builds a new filter object. Width and height are frame dimensions.
 * Several entries scale a radius or cell size by the larger dimension so the look stays similar
 * across resolutions, while others use fixed values or library defaults.
 */
package com.lorromex.app.editing.effects

import android.graphics.PointF
import com.daasuu.gpuv.egl.filter.GlBulgeDistortionFilter
import com.daasuu.gpuv.egl.filter.GlCGAColorspaceFilter
import com.daasuu.gpuv.egl.filter.GlCrosshatchFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlGaussianHokoBlur2PassFilter
import com.daasuu.gpuv.egl.filter.GlHalftoneFilter
import com.daasuu.gpuv.egl.filter.GlInvertFilter
import com.daasuu.gpuv.egl.filter.GlKuwaharaFilter
import com.daasuu.gpuv.egl.filter.GlPixelationFilter
import com.daasuu.gpuv.egl.filter.GlSketchFilter
import com.daasuu.gpuv.egl.filter.GlSobelEdgeDectectionFilter
import com.daasuu.gpuv.egl.filter.GlSphereRefractionFilter
import com.daasuu.gpuv.egl.filter.GlSwirlFilter
import com.daasuu.gpuv.egl.filter.GlToonFilter
import com.daasuu.gpuv.egl.filter.GlVignetteFilter
import com.daasuu.gpuv.egl.filter.GlZoomBlurFilter
import com.lorromex.app.R
import com.lorromex.app.editing.IGetGlFilter
import com.lorromex.app.editing.IGetImageFilter
import com.lorromex.app.editing.effects.filter.Gl70sFilter
import com.lorromex.app.editing.effects.filter.GlFourScreenFilter
import com.lorromex.app.editing.effects.filter.GlNineScreenFilter
import com.lorromex.app.editing.effects.filter.GlSixScreenFilter
import com.lorromex.app.editing.effects.filter.GlSkinNeedling
import com.lorromex.app.editing.effects.filter.GlThreeScreenFilter
import com.lorromex.app.editing.effects.filter.GlTwoScreenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter
import kotlin.math.max

/**
 * Entries use constant-specific class bodies, so adding one means overriding both factories;
 * titleRes is the only state an entry holds, and ordinals follow declaration order.
 */
enum class Effect(val titleRes: Int) : IGetGlFilter, IGetImageFilter {
    NONE(R.string.effect_none){
        // These are both libraries' base filter classes, whose default shaders draw the input
        // unchanged, serving as the no-effect choice.
        override fun getGlFilter(width: Int, height: Int): GlFilter = GlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = GPUImageFilter()
    },
    CGA_COLORSPACE(R.string.effect_cga_colorspace) {
        // Parameterless effects such as this one take no sizing, so width and height are ignored.
        override fun getGlFilter(width: Int, height: Int): GlCGAColorspaceFilter = GlCGAColorspaceFilter()
         override fun getImageFilter(width: Int, height: Int): GPUImageCGAColorspaceFilter = GPUImageCGAColorspaceFilter()
    },
    PIXELLATE(R.string.effect_pixellate) {
        override fun getGlFilter(width: Int, height: Int): GlPixelationFilter {
            val r = GlPixelationFilter()
            // Float arithmetic computes 200f / max(width, height) * 100: a 1920x1080 frame gives
            // about 10.42 and a 1280x720 frame gives 15.625. A 0x0 size yields Infinity rather
            // than an exception. The image factory repeats the same formula.
            r.setPixel(200f / max(width, height) * 100)
            return r
        }

        override fun getImageFilter(width: Int, height: Int): GPUImagePixelationFilter {
            val r = GPUImagePixelationFilter()
            r.setPixel(200f / max(width, height) * 100)
            return r
        }
    },
    ZOOM_BLUR(R.string.effect_zoom_blur) {
        override fun getGlFilter(width: Int, height: Int): GlZoomBlurFilter {
            val r = GlZoomBlurFilter()
            // The blur size is fixed regardless of frame dimensions, and the image factory uses
            // the same value.
            r.setBlurSize(5f)
            return r
        }

        override fun getImageFilter(width: Int, height: Int): GPUImageZoomBlurFilter {
            val r = GPUImageZoomBlurFilter()
            r.setBlurSize(5f)
            return r
        }
    },
    VIGNETTE(R.string.effect_vignette) {
        // The GL version keeps the library's default vignette settings, while the image version
        // sets them explicitly.
        override fun getGlFilter(width: Int, height: Int): GlVignetteFilter = GlVignetteFilter()

        override fun getImageFilter(width: Int, height: Int): GPUImageVignetteFilter {
            // The vignette is centred at the middle of the frame in normalized coordinates, with a
            // black colour, fading from 0.2 to 0.85 of the distance from the centre.
            return GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 0.2f, 0.85f)
        }
    },
    SKIN_NEEDLING(R.string.effect_skin_needling) {
        // Each call creates a fresh helper object and keeps only one of its two filters; the
        // old-movie and multi-screen entries below follow the same pattern.
        override fun getGlFilter(width: Int, height: Int): GlFilter = GlSkinNeedling().getGlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = GlSkinNeedling().getImageFilter()
    },
    OLD_MOVIE(R.string.effect_old_movie) {
        override fun getGlFilter(width: Int, height: Int): GlFilter = Gl70sFilter().getGlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = Gl70sFilter().getImageFilter()
    },
    TWO_SCREEN(R.string.effect_two_screen) {
        override fun getGlFilter(width: Int, height: Int): GlFilter = GlTwoScreenFilter().getGlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = GlTwoScreenFilter().getImageFilter()
    },
    THREE_SCREEN(R.string.effect_three_screen) {
        override fun getGlFilter(width: Int, height: Int): GlFilter = GlThreeScreenFilter().getGlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = GlThreeScreenFilter().getImageFilter()
    },
    FOUR_SCREEN(R.string.effect_four_screen) {
        override fun getGlFilter(width: Int, height: Int): GlFilter = GlFourScreenFilter().getGlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = GlFourScreenFilter().getImageFilter()
    },
    SIX_SCREEN(R.string.effect_six_screen) {
        override fun getGlFilter(width: Int, height: Int): GlFilter = GlSixScreenFilter().getGlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = GlSixScreenFilter().getImageFilter()
    },
    NINE_SCREEN(R.string.effect_nine_screen) {
        override fun getGlFilter(width: Int, height: Int): GlFilter = GlNineScreenFilter().getGlFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageFilter = GlNineScreenFilter().getImageFilter()
    },
    TWIRL_DISTORTION(R.string.effect_twirl_distortion) {
        override fun getGlFilter(width: Int, height: Int): GlSwirlFilter {
            val r = GlSwirlFilter()
            // The GL factory passes a negative angle and the image factory a positive one, so
            // changing one sign without the other alters how the two outputs compare.
            r.setAngle(-0.6f)
            // The radius is 300 divided by the larger dimension: 1920x1080 gives 0.15625 and
            // 1280x720 gives 0.234375.
            r.setRadius(300f / max(width, height))
            return r
        }

        override fun getImageFilter(width: Int, height: Int): GPUImageSwirlFilter {
            val r = GPUImageSwirlFilter()
            r.setAngle(0.6f)
            r.setRadius(300f / max(width, height))
            return r
        }
    },
    CROSSHATCH(R.string.effect_crosshatch) {
        override fun getGlFilter(width: Int, height: Int): GlCrosshatchFilter {
            val r = GlCrosshatchFilter()
            // The spacing is fixed on both sides and is not scaled with frame size.
            r.setCrossHatchSpacing(0.02f)
            return r
        }

        override fun getImageFilter(width: Int, height: Int): GPUImageCrosshatchFilter {
            val r = GPUImageCrosshatchFilter()
            r.setCrossHatchSpacing(0.02f)
            return r
        }
    },
    INVERT(R.string.effect_invert) {
        override fun getGlFilter(width: Int, height: Int): GlInvertFilter = GlInvertFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageColorInvertFilter = GPUImageColorInvertFilter()
    },
    SPHERE_REFRACTION(R.string.effect_sphere_refraction) {
        // Both sphere filters keep their library default parameters.
        override fun getGlFilter(width: Int, height: Int): GlSphereRefractionFilter = GlSphereRefractionFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageSphereRefractionFilter = GPUImageSphereRefractionFilter()
    },
    GAUSSIAN_BLUR(R.string.effect_gaussian_blur) {
        override fun getGlFilter(width: Int, height: Int): GlGaussianHokoBlur2PassFilter {
            val r = GlGaussianHokoBlur2PassFilter()
            // The GL side sets an integer radius of 25 on a two-pass blur, whereas the image side
            // sets a blur size of 5f; these are different parameters, not one number expressed
            // twice.
            r.setRadius(25)
            return r
        }

        override fun getImageFilter(width: Int, height: Int): GPUImageGaussianBlurFilter {
            val r = GPUImageGaussianBlurFilter()
            r.setBlurSize(5f)
            return r
        }
    },
    SOBEL_EDGE(R.string.effect_sobel_edge) {
        override fun getGlFilter(width: Int, height: Int): GlSobelEdgeDectectionFilter = GlSobelEdgeDectectionFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageSobelEdgeDetectionFilter = GPUImageSobelEdgeDetectionFilter()
    },
    DOT_SCREEN(R.string.effect_dot_screen) {
        override fun getGlFilter(width: Int, height: Int): GlHalftoneFilter {
            val r = GlHalftoneFilter()
            // The cell width is 20 over the larger dimension, for example 20 / 1920 ≈ 0.0104 for a
            // 1080p frame; the image factory matches.
            r.setFractionalWidthOfAPixel(20f / max(width, height))
            return r
        }

        override fun getImageFilter(width: Int, height: Int): GPUImageHalftoneFilter {
            val r = GPUImageHalftoneFilter()
            r.setFractionalWidthOfAPixel(20f / max(width, height))
            return r
        }
    },
    SKETCH(R.string.effect_sketch) {
        override fun getGlFilter(width: Int, height: Int): GlSketchFilter = GlSketchFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageSketchFilter = GPUImageSketchFilter()
    },
    KUWAHARA(R.string.effect_kuwahara) {
        // Both sides use library defaults, and the Kuwahara radius is never set here.
        override fun getGlFilter(width: Int, height: Int): GlKuwaharaFilter = GlKuwaharaFilter()
        override fun getImageFilter(width: Int, height: Int): GPUImageKuwaharaFilter = GPUImageKuwaharaFilter()
    },
    TOON(R.string.effect_toon) {
        override fun getGlFilter(width: Int, height: Int): GlToonFilter = GlToonFilter()
        // The image factory uses GPUImage's smoothed toon filter, while the GL side uses the plain
        // toon filter with its defaults.
        override fun getImageFilter(width: Int, height: Int): GPUImageSmoothToonFilter = GPUImageSmoothToonFilter()
    },
    DISTORTION(R.string.effect_distortion) {
        override fun getGlFilter(width: Int, height: Int): GlBulgeDistortionFilter {
            val r = GlBulgeDistortionFilter()
            // This uses the same 300 / max(width, height) scaling as the twirl entry, so a
            // 720x1280 portrait frame also gives 0.234375.
            r.setRadius(300f / max(width, height))
            return r
        }

        override fun getImageFilter(width: Int, height: Int): GPUImageBulgeDistortionFilter {
            val r = GPUImageBulgeDistortionFilter()
            r.setRadius(300f / max(width, height))
            return r
        }
    }
}
