// Stand-in for GPUVideo-android's GlToonFilter (not served by any registry): draws the frame as it is
// (ffmpeg has no toon filter: edgedetect's colormix mode paints a cartoon-like mix but not dark outlines over
// flattened colours, so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlToonFilter extends GlFilter {
}
