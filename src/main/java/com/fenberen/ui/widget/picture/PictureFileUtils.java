package com.fenberen.ui.widget.picture;

/**
 * Where compressed pictures are written before upload.
 */
public class PictureFileUtils {

    /**
     * Folder under external storage for compressed copies; the upload tasks delete it when done.
     */
    public static final String DEFAULT_CACHE_DIR = "fenberen_picture_cache";
}
