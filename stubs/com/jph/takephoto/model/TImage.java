// Stand-in for TakePhoto (com.jph.takephoto) TImage: the picked or captured picture as a local file.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /**
     * The stand-in does not compress, so this names the same file as getOriginalPath.
     */
    public String getCompressPath() {
        return compressPath;
    }
}
