/*
 * Overrides start and pause so that, after the superclass has run, each call also notifies an
 * optional listener.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view that tells a listener when playback starts or pauses, whether from code or from
 * the media controller.
 */
public class CallbackVideoView extends VideoView {

	public interface PlayPauseListener {
		void onPlay();
		void onPause();
	}

	private PlayPauseListener listener;

	public CallbackVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A null listener stops the callbacks.
	 */
	public void setPlayPauseListener(PlayPauseListener listener) {
		this.listener = listener;
	}

	@Override
	public void start() {
		super.start();
		if (listener != null) {
			// The listener is notified on every start call, without a check on whether playback
			// actually began.
			listener.onPlay();
		}
	}

	@Override
	public void pause() {
		super.pause();
		if (listener != null) {
			listener.onPause();
		}
	}
}
