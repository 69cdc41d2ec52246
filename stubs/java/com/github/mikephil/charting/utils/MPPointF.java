// Stand-in for MPAndroidChart's MPPointF (com.github.PhilJay:MPAndroidChart, not served by Maven Central): called members only.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
