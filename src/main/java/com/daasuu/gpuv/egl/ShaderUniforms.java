/*
 * Mutable holder that pairs a uniform name with its float values and an integer index; the getters
 * and setters pass the array reference itself, so callers share one array.
 */
package com.daasuu.gpuv.egl;

public class ShaderUniforms {
    String name;
    float[] floatValues;

    /**
     * Stays 0 until setDataIndex is called.
     */
    int dataIndex;

    public ShaderUniforms(String name, float[] floatValues) {
        this.name = name;
        this.floatValues = floatValues;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float[] getFloatValues() {
        return floatValues;
    }

    public void setFloatValues(float[] floatValues) {
        this.floatValues = floatValues;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }
}
