// Stand-in for MPAndroidChart's MPPointD (the chart library is not served here): a point of doubles.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    private MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Always new here; MPAndroidChart pools these.
     */
    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }
}
