package com.fenberen.ui.widget.picture;

import java.util.List;

/**
 * A compression job and the listener that hears its outcome (on the main thread).
 */
public interface CompressInterface {

    void compress();

    interface CompressListener {
        /**
         * Every picture was compressed; each has its compressPath set.
         */
        void onCompressSuccess(List<LocalMedia> images);

        /**
         * At least one picture could not be read or written; msg says which.
         */
        void onCompressError(List<LocalMedia> images, String msg);
    }
}
