// Stand-in for TakePhoto 4.x (not served by any registry): one picked image. This stand-in does not
// compress, so the compressed path is the picked file itself.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return originalPath;
    }
}
