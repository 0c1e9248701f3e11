// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): one radar value.
package com.github.mikephil.charting.data;

public class RadarEntry {
    public RadarEntry(float value) {
    }
}
