/*
 * Binds a GetVideoView and context to BasePresenter and adds no requests or behaviour of its own.
 */
package com.fenberen.presenter.other;

import android.content.Context;

import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.GetVideoView;

/**
 * 视频播放
 */

public class VideoPlayPresenter extends BasePresenter<GetVideoView> {

    public VideoPlayPresenter(GetVideoView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }
}
