// Stand-in for PictureSelector 2.x (not served by any registry): media kinds (0 all, 1 image, 2 video, 3 audio).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The kind of a MIME type such as "image/jpeg". */
    public static int isPictureType(String pictureType) {
        return pictureToVideo(pictureType);
    }

    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) return 2;
        if (pictureType != null && pictureType.startsWith("audio")) return 3;
        return 1;
    }
}
