/*
 * Extends BaseLoadView with one callback that hands over a video URL String.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface GetVideoView extends BaseLoadView {
    void getVideoSuccess(String videoUrl);
}
