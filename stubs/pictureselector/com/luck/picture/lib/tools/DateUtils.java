// Stand-in for PictureSelector 2.x (not served by any registry): a duration in ms as "mm:ss".
package com.luck.picture.lib.tools;

public class DateUtils {
    public static String timeParse(long duration) {
        long seconds = duration / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
