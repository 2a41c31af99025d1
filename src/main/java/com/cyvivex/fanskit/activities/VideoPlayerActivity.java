/*
 * Plays a video with a standard MediaController. The URL comes from a LiveContentItem decoded from
 * the intent extras, or from the plain "url" extra when none decodes. Without extras nothing
 * plays. Playback is paused whenever the activity pauses.
 */
package com.cyvivex.fanskit.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.components.CallbackVideoView;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.event.LiveContentItem;
import com.cyvivex.fanskit.util.JsonBundles;

public class VideoPlayerActivity extends BaseActivity implements ActionArguments {
    private LiveContentItem contentItem;
    private String videoUrl;
    private boolean playbackStarted;

    private CallbackVideoView videoView;
    private MediaController mediaController;

    public void playVideo() {
        Uri vidUri = Uri.parse(videoUrl);
        videoView.setVideoURI(vidUri);
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe_activity_video_player);

        videoView = (CallbackVideoView)findViewById(R.id.video_view);

        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // The listener is set before playVideo, so it sees the first start. It detaches itself on
        // that first play, which means playbackStarted can only be set once and only when a
        // content item was decoded.
        videoView.setPlayPauseListener(new CallbackVideoView.PlayPauseListener() {
            @Override
            public void onPlay() {
                if (!playbackStarted && contentItem != null) {
                    playbackStarted = true;
                }
                videoView.setPlayPauseListener(null);
            }

            @Override
            public void onPause() {
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contentItem = JsonBundles.getJsonValue(extras, LiveContentItem.class);
            if (contentItem == null) {
                videoUrl = extras.getString("url");
            } else {
                // A decoded content item takes priority; its public URL is used and any "url"
                // extra is ignored.
                videoUrl = contentItem.getPublicUrl();
            }
            playVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused only if it is playing; nothing resumes playback on return.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }
}
