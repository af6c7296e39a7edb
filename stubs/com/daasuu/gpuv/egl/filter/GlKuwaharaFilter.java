// Stand-in for GPUVideo-android's GlKuwaharaFilter (not served by any registry): draws the frame as it is
// (ffmpeg has no matching filter, so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlKuwaharaFilter extends GlFilter {
}
