// Stand-in for PictureSelector 2.x (not served by any registry): the picker's cache. This stand-in
// neither crops nor compresses, so it writes no cache files and there is nothing to delete.
package com.luck.picture.lib.tools;

import android.content.Context;

public class PictureFileUtils {
    public static void deleteCacheDirFile(Context mContext) {
    }
}
