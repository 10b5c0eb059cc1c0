/*
 * Maps the gallery's scroll pause and resume onto Glide's requests for the current activity.
 */
package com.mimelix.wine.utils;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * GalleryFinal 列表滑动时暂停 Glide 加载
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

	public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
		super(pauseOnScroll, pauseOnFling);
	}

	@Override
	public void resume() {
		Glide.with(getActivity()).resumeRequests();
	}

	@Override
	public void pause() {
		// Must be paired with resume, or image loads stay paused after scrolling stops.
		Glide.with(getActivity()).pauseRequests();
	}
}
