// Stand-in for PictureSelector 2.x (not served by any registry): one picked file. This stand-in
// neither crops nor compresses, so only the path, MIME type and kind are ever set.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;
    private String pictureType;
    private int mimeType;
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType, int mimeType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }
}
