// Stand-in for GPUVideo-android's GlCGAColorspaceFilter (not served by any registry): draws the frame as it is
// (ffmpeg has no filter that maps to the CGA palette alone; paletteuse needs the palette as a second
// input, so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlCGAColorspaceFilter extends GlFilter {
}
