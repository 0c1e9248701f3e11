// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): a radar data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}
