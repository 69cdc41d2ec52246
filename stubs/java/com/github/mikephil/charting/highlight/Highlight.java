// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart, not served by Maven Central): type only.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
