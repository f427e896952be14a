package com.fenberen.ui.widget.picture;

/**
 * How CompressImageOptions compresses: scale down to at most maxPixel on the long side (pixel
 * compression) and lower JPEG quality until the file is at most maxSize bytes (quality
 * compression).
 */
public class CompressConfig {

    private int maxSize = 200 * 1024;
    private final int maxPixel = 1280;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;

    /**
     * 200 KB, 1280 px, both compressions on.
     */
    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Largest file in bytes.
     */
    public CompressConfig setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public CompressConfig enablePixelCompress(boolean enable) {
        this.enablePixelCompress = enable;
        return this;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public CompressConfig enableQualityCompress(boolean enable) {
        this.enableQualityCompress = enable;
        return this;
    }
}
