package com.cyvivex.formula1.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.models.AnalyticsEvent;
import com.cyvivex.fanskit.service.BaseService;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.NotificationUtils;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.model.radio.PlaylistEntry;

import java.io.IOException;
import java.util.List;

/**
 * Bound service that streams one radio feed. While any client is bound no notification is shown.
 * When the last client unbinds during playback, a notification takes over the controls and keeps
 * the service in the foreground.
 */
public class RadioService extends BaseService implements AudioManager.OnAudioFocusChangeListener {

    private static final String ACTION_RADIO_PLAY = "radio-notification-play-button";
    private static final String ACTION_NOTIFICATION_DELETE = "radio-notification-delete";
    private static final int TASK_PLAYLIST = 0;
    private static final int NOTIFICATION_ID = 1;

    private MediaPlayer player;
    private String url;
    private PlaybackListener listener;
    private String title;
    private String description;
    private RemoteViews notificationView;
    private BroadcastReceiver controlReceiver;
    private AudioManager audioManager;
    private int bindCount;
    private boolean resumeOnFocus;
    private boolean prepared;

    /**
     * The listener that keeps the notification view in sync with the playback state while the
     * notification is shown.
     */
    private PlaybackListener notificationListener;

    /**
     * Handles broadcasts from the notification. It is registered only by showNotification. The
     * play button toggles playback, and dismissing the paused notification stops the service.
     */
    private class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ACTION_RADIO_PLAY:
                    String sourceId = getString(R.string.fe_analytics_source_id_radio_play_stop_button);
                    AnalyticsEvent event = new AnalyticsEvent(getResources().getString(R.string.fe_analytics_event_type_button), sourceId,null);
                    AnalyticsManager.getInstance().track(event);

                    if (isPlaying()) {
                        stopPlayback();
                    } else {
                        startPlayback();
                    }
                    break;
                case ACTION_NOTIFICATION_DELETE:
                    hideNotification();
                    stopSelf();
                    break;
            }
        }
    }

    // Listener for playback state changes
    public interface PlaybackListener {
        void onPrepared();
        void onStarted();
        void onPaused();
        void onError(Throwable error);
    }

    // Task posted to background to get information about the playlist
    // url and deliver results to the UI-thread
    private class PlaylistLoadTask extends ApiTask {
        @Override
        protected Context getContext() {
            return RadioService.this;
        }

        @Override
        protected Object runInBackground(Object[] args) {
            return fetchPlaylist((String[]) args);
        }

        @Override
        protected void onSuccess(Object entries) {
            List<PlaylistEntry> playlist = (List<PlaylistEntry>) entries;

            playFirstEntry(playlist);
        }

        protected List<PlaylistEntry> fetchPlaylist(String... args) {
            return ((Formula1DataSource) api).getPlaylist(args[0]);
        }

        /**
         * Only the first entry is used. A null or empty playlist, or a null first entry, leaves
         * url unchanged, prepares nothing and notifies no listener.
         */
        protected void playFirstEntry(List<PlaylistEntry> playlist) {
            if (playlist == null || playlist.isEmpty()) {
                return;
            }

            // Keep it simple and grab the first
            PlaylistEntry entry = playlist.get(0);
            if (entry != null) {
                // url now holds the stream address, so a later playCurrent prepares it directly
                // instead of fetching the playlist again, unless this address also ends in .pls.
                url = entry.getUrl();
                prepareSafely();
            }
        }

        @Override
        protected void handleError(ApiException ex) {
            // Shows the error, tells the listener, then leaves the rest of the handling to the
            // base task.
            Toast.makeText(
                    getContext(),
                    getString(R.string.fe_response_invalid_error_message) + "\n" + getString(R.string.fe_unable_to_download_playlist),
                    Toast.LENGTH_SHORT).show();

            if (listener != null) {
                listener.onError(ex);
            }

            super.handleError(ex);
        }
    }

    private static Intent createIntent(Context context) {
        return new Intent(context, RadioService.class);
    }

    private void showError(Exception e) {
        if (Log.isLoggable("FansFramework", Log.ERROR)) {
            Log.e("FansFramework", "Unable to start radio.", e);
        }

        Toast.makeText(
                this,
                getString(R.string.fe_response_invalid_error_message) + "\n" + getString(R.string.fe_unable_to_start_radio),
                Toast.LENGTH_SHORT).show();

        if (listener != null) {
            listener.onError(e);
        }
    }

    /**
     * Pass false on a transient focus loss so focus is kept and a later AUDIOFOCUS_GAIN can resume
     * playback.
     */
    private void pausePlayback(boolean changeAudioFocus) {
        if (player != null) {
            player.pause();
            if (listener != null) {
                listener.onPaused();
            }
        }

        if (changeAudioFocus) {
            audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * Any bind hides the notification, because a bound client shows its own controls from then on.
     */
    private void incrementBindCount() {
        bindCount++;
        hideNotification();
    }

    /**
     * Requires a player created by prepareMediaPlayer. If audio focus is refused, it returns
     * without starting and without calling the listener.
     */
    private void startPlayback() {
        if (!requestAudioFocus()) {
            return;
        }
        // Jump live to the end of the feed
        player.seekTo(Integer.MAX_VALUE);
        player.setVolume(1.0f, 1.0f);
        player.start();

        if (listener != null) {
            listener.onStarted();
        }
    }

    private void stopPlayback() {
        pausePlayback(true);
    }

    private void prepareSafely() {
        try {
            prepareMediaPlayer();
        } catch (Exception e) {
            showError(e);
        }
    }

    /**
     * The previous player is stopped and released first, so at most one MediaPlayer exists at a
     * time. prepareAsync returns at once, and prepared stays false until onPrepared runs.
     */
    private void prepareMediaPlayer() throws IOException {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }

        prepared = false;

        player = new MediaPlayer();
        player.setDataSource(url);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null) {
                    prepared = true;
                    // onPrepared tells the listener the stream is ready to be started.
                    listener.onPrepared();
                }
            }
        });
        player.prepareAsync();
    }

    /**
     * Displays a notification with radio information in the top bar of the user's screen. If any
     * changes happen to the player state, the notification will reflect those changes. Called
     * when the last client unbinds while the radio is playing.
     */
    private void showNotification() {
        // Uses the radio fragment layout as the custom notification content.
        notificationView = new RemoteViews(getPackageName(), R.layout.f1_fragment_radio);
        notificationView.setTextViewText(R.id.f1_radio_label, title);
        notificationView.setTextViewText(R.id.f1_radio_description, description);
        notificationView.setTextColor(R.id.f1_radio_label, getResources().getColor(R.color.fe_menu_item_text_color));
        notificationView.setTextColor(R.id.f1_radio_description, getResources().getColor(R.color.fe_menu_item_text_color));
        notificationView.setTextColor(R.id.f1_radio_live, getResources().getColor(R.color.fe_menu_item_text_color));

        // Set correct state
        if (isPlaying()) {
            notificationView.setImageViewResource(R.id.f1_radio_play_button, R.drawable.menu_radio_pause);
            notificationView.setViewVisibility(R.id.f1_radio_live, View.VISIBLE);
        } else {
            notificationView.setImageViewResource(R.id.f1_radio_play_button, R.drawable.menu_radio_play_button);
            notificationView.setViewVisibility(R.id.f1_radio_live, View.INVISIBLE);
        }

        // Receives the play button and delete broadcasts
        controlReceiver = new ControlReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_RADIO_PLAY);
        filter.addAction(ACTION_NOTIFICATION_DELETE);
        // Paired with the unregister in hideNotification, which the next bind triggers.
        registerReceiver(controlReceiver, filter);

        // Wire up the play button to fire ACTION_RADIO_PLAY
        PendingIntent play = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_RADIO_PLAY),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.f1_radio_play_button, play);

        // Takes the place of any client listener, so player changes redraw the notification.
        // hideNotification removes it again only if it is still the active one.
        notificationListener = new PlaybackListener() {
            @Override
            public void onStarted() {
                notificationView.setImageViewResource(R.id.f1_radio_play_button, R.drawable.menu_radio_pause);
                notificationView.setViewVisibility(R.id.f1_radio_live, View.VISIBLE);
                updateNotification();
            }

            @Override
            public void onPaused() {
                notificationView.setImageViewResource(R.id.f1_radio_play_button, R.drawable.menu_radio_play_button);
                notificationView.setViewVisibility(R.id.f1_radio_live, View.INVISIBLE);
                updateNotification();
            }

            @Override
            public void onPrepared() { /* No operation */ }

            @Override
            public void onError(Throwable e) { /* No operation */ }
        };

        setListener(notificationListener);
        updateNotification();
    }

    /**
     * Updates the notification with the most up to date information about the playback state.
     */
    private void updateNotification() {
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, FansMainActivity.class), 0);
        boolean ongoing = isPlaying();
        Notification notification = NotificationUtils.buildNotification(new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(notificationView)
                .setContentIntent(open)
                .setAutoCancel(!ongoing));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.visibility = Notification.VISIBILITY_PUBLIC;
        }

        // While playing, the notification is a foreground one that keeps the service alive and
        // cannot be swiped away. When paused, stopForeground(false) detaches it but leaves it
        // posted, so the user can dismiss it.
        if (ongoing) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            // Clear this notification when "clear all" is fired
            notification.deleteIntent = PendingIntent.getBroadcast(this, 1, new Intent(ACTION_NOTIFICATION_DELETE), 0);

            NotificationManager notificationService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            stopForeground(false);
            notificationService.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Hides the notification from the user and removes any references or listeners from memory.
     * Called when a client binds to the service again.
     */
    private void hideNotification() {
        notificationView = null;

        if (controlReceiver != null) {
            unregisterReceiver(controlReceiver);
            controlReceiver = null;
        }

        // A listener a client set after binding is kept. Only the notification's own listener is
        // dropped.
        if (listener == notificationListener) {
            listener = null;
        }

        notificationListener = null;

        // true also removes the notification posted under NOTIFICATION_ID.
        stopForeground(true);
    }

    private boolean requestAudioFocus() {
        int result = audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        // Only an immediate grant counts, and any other result is treated as a refusal.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Prepares the current url for playback, loading the pls playlist in a task first if needed.
     */
    public void playCurrent() {
        // The .pls check ignores case. A null url takes the direct-stream path.
        if (url != null && url.toLowerCase().endsWith(".pls")) {
            // PLS file
            runTask(TASK_PLAYLIST);
        } else {
            // URL passed into the service is a direct stream.
            prepareSafely();
        }
    }

    // Setting the listener for playback state changes
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts a url for the current feed, playlist or otherwise
     */
    public void playUrl(String url) {
        this.url = url;
        playCurrent();
    }

    /**
     * Sets the title and description of the audio feed being played. This is optional but allows
     * the notification to provide additional details.
     */
    public void setDisplayText(String title, String description) {
        this.title = title;
        this.description = description;
    }

    // Start playback
    public void startPlaybackService()
    {
        // Start service
        startService(createIntent(this));

        startPlayback();
    }

    // Stop playback
    public void stopPlaybackService()
    {
        stopPlayback();
        // Ends the started state, so the service is destroyed once no client is bound.
        stopSelf();
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int id) {
        // Must stay in step with getTaskArgs, which supplies the arguments for the same ids.
        switch (id) {
            case TASK_PLAYLIST:
                return new PlaylistLoadTask();
            default:
                return null;
        }
    }

    public boolean isPlaying()
    {
        if (player != null && player.isPlaying())
            return true;
        return false;
    }

    public String getUrl()
    {
        return url;
    }

    @Override
    public Object[] getTaskArgs(int id) {
        switch (id) {
            case TASK_PLAYLIST:
                // Captures url at the time the task is created.
                return new String[] { url };
            default:
                return null;
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch(focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (player != null) {
                    player.setVolume(1.0f, 1.0f);

                    // Resume if playback was paused by a transient loss
                    if (!player.isPlaying() && resumeOnFocus) {
                        startPlayback();
                        resumeOnFocus = false;
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: stop playback and the service
                stopPlayback();

                if (notificationView != null) {
                    hideNotification();
                }

                stopSelf();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (player != null) {
                    pausePlayback(false);
                    resumeOnFocus = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (player != null) {
                    // 0.2 is one fifth of full volume. AUDIOFOCUS_GAIN restores 1.0.
                    player.setVolume(0.2f, 0.2f);
                }
                break;
        }
    }

    // #Lifecycle Tasks

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The operation to perform when service resumed-from-the-dead, nothing to do here
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A client is binding to the service with bindService(),
        IBinder binding = super.onBind(intent);
        incrementBindCount();
        return binding;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        incrementBindCount();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // All clients have unbound with unbindService()
        bindCount--;
        if (bindCount == 0 && isPlaying()) {
            showNotification();
        }
        // Returning true makes later binds go through onRebind, which keeps bindCount counting.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        bindCount = 0;

        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        resumeOnFocus = false;
    }

    @Override
    public void onDestroy() {
        // The service is no longer used and is being destroyed

        // Stop playback before releasing the player.
        stopPlaybackService();

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        // Focus is abandoned here even if stopPlaybackService already did so.
        audioManager.abandonAudioFocus(this);

        super.onDestroy();
    }
}
