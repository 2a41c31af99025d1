/*
 * Plays a live radio stream from a foreground fragment. It finds the stream URL for the current
 * event through a background API task. It binds to RadioService while started and unbinds in
 * onStop, and it drives the play/pause button and live label from the service's playback
 * callbacks. The URL, a pending play request and a failed-fetch flag are shared between the click
 * handler, the task and the service callbacks. Binding is asynchronous, so the flags stopped,
 * detached and bindRequested let a connection that arrives after onStop or onDetach be released at
 * once through the kept activity reference.
 */
package com.cyvivex.formula1.fragment.radio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.ContentNotFoundException;
import com.cyvivex.fanskit.exceptions.ContentUnavailableException;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.AnalyticsEvent;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.event.LiveContentItem;
import com.cyvivex.fanskit.service.BaseService;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.service.RadioService;

public class RadioFragment extends BaseFragment implements ServiceConnection, View.OnClickListener, RadioService.PlaybackListener {

    /**
     * Task codes passed to getTask. Both fetch the same live URL; the second sets autoPlay, so a
     * successful fetch also asks for playback once the service has prepared the URL.
     */
    private static final int TASK_RADIO_LIVE_URL = 4001;
    private static final int TASK_RADIO_AUTO_PLAY_LIVE_URL = 4002;

    /**
     * Kept apart from getActivity so unbindService can still be called from onServiceConnected
     * when the connection arrives after onDetach. It is cleared only once no bind is pending.
     */
    private Activity attachedActivity;

    private Intent serviceIntent;
    private RadioService radioService;

    private Feature feature;
    /**
     * Public URL from the last successful fetch. It is saved in instance state so a recreated view
     * need not refetch, and the play button stays disabled while it is null.
     */
    private String streamingUrl;
    private boolean playing;
    /**
     * Set when playback is asked for before it can start, by a click before binding or by an
     * auto-play fetch. onServiceConnected and onPrepared act on it, and onStarted and onPaused
     * clear it.
     */
    private boolean playRequested;
    /**
     * True between bindService in onStart and onServiceConnected. While it is true, onDetach keeps
     * attachedActivity so the late connection can still be unbound.
     */
    private boolean bindRequested;
    /**
     * Set when the fetch fails with unavailable or not-found content. The next click then
     * refetches with auto-play instead of toggling playback.
     */
    private boolean fetchFailed;
    /**
     * Lifecycle markers read by onServiceConnected, which may run after onStop or onDetach because
     * binding completes later.
     */
    private boolean detached;
    private boolean stopped;

    private ImageView playButton;
    private TextView liveLabel;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.f1_fragment_radio, container, false);

        // The spinner shows until the URL fetch or service preparation finishes. The view is
        // passed directly because getView() is still null here.
        setLoadingIndicator(view, true);

        if (feature != null) {
            ((TextView)view.findViewById(R.id.f1_radio_label)).setText(feature.getLabel().toUpperCase());
            ((TextView)view.findViewById(R.id.f1_radio_description)).setText(feature.getDescription());
        }

        // Restores the values written by onSaveInstanceState. streamingUrl stays null if none was
        // saved, which makes onStart fetch it again.
        if (bundle != null) {
            streamingUrl = bundle.getString("streaming-url");
            playRequested = bundle.getBoolean("playing-requested");
        }

        playButton = (ImageView) view.findViewById(R.id.f1_radio_play_button);
        playButton.setEnabled(streamingUrl != null);
        playButton.setOnClickListener(this);
        liveLabel = (TextView) view.findViewById(R.id.f1_radio_live);

        return view;
    }

    @Override
    public void onClick(View v) {
        // After a failed fetch the button is enabled only to retry. The click refetches with
        // auto-play, so a successful result both prepares and starts the stream.
        if (fetchFailed) {
            setLoadingVisible(true);
            playButton.setEnabled(false);
            getTask(TASK_RADIO_AUTO_PLAY_LIVE_URL);
        } else {
            // The state is read from the service rather than from the field, since the service may
            // have started or stopped playback on its own.
            playing = (radioService != null && radioService.isPlaying());
            if (playing) {
                radioService.stopPlaybackService();
            } else {
                if (radioService != null) {
                    radioService.startPlaybackService();
                } else {
                    setLoadingVisible(true);
                    playButton.setEnabled(false);
                    playRequested = true;
                }
            }
        }
        // Tracked on every click, whichever branch ran.
        AnalyticsEvent event = new AnalyticsEvent(getResources().getString(R.string.fe_analytics_event_type_button),
                getString(R.string.fe_analytics_source_id_radio_play_stop_button), null);
        AnalyticsManager.getInstance().track(event);
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int taskCode) {
        switch (taskCode) {
            case TASK_RADIO_LIVE_URL: return new RadioLiveUrlTask(false);
            case TASK_RADIO_AUTO_PLAY_LIVE_URL: return new RadioLiveUrlTask(true);
            default: return super.createTask(taskCode);
        }
    }

    @Override
    public Object[] getTaskArgs(int taskCode) {
        switch (taskCode) {
            case TASK_RADIO_LIVE_URL:
            case TASK_RADIO_AUTO_PLAY_LIVE_URL:
                // -1 is sent when the feature, its action or its arguments are missing.
                int liveContentItemId = -1;
                if (feature != null) {
                    Action action = feature.getAction();
                    if (action != null) {
                        Bundle bundle = action.getArguments();
                        if (bundle != null) {
                            liveContentItemId = bundle.getInt("live_content_item_id");
                        }
                    }
                }
                // Order must match RadioLiveUrlTask.runInBackground: event id first, then live content item
                // id.
                return new Integer[] { EventManager.getInstance().getCurrentEvent().getId(), liveContentItemId };
            default: return super.getTaskArgs(taskCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelable returns null when the key is absent; the rest of the fragment checks
        // feature for null before using it.
        feature = getArguments().getParcelable("radio-feature");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
        // A fresh attach starts with no pending bind.
        bindRequested = false;
        detached = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        Activity activity = getActivity();
        // Binding is redone on every start and released in onStop, so the service is held only
        // while the fragment is started. The connection is delivered later to onServiceConnected.
        serviceIntent = new Intent(activity, RadioService.class);
        bindRequested = true;
        activity.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        // The URL is fetched only when none is known, for example on first start or when no URL
        // was saved.
        if (streamingUrl == null) {
            getTask(TASK_RADIO_LIVE_URL);
        }
    }

    @Override
    public void onStop() {
        // The listener is cleared before unbinding so later service callbacks no longer reach this
        // fragment's views.
        if (radioService != null) {
            radioService.setListener(null);
            releaseService();
        }
        serviceIntent = null;
        stopped = true;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        playButton = null;
        liveLabel = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // releaseService unbinds only when a connection exists. If the bind is still pending,
        // attachedActivity is kept so onServiceConnected can unbind through it and clear it
        // afterwards.
        releaseService();
        if (!bindRequested) {
            attachedActivity = null;
        }
        detached = true;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when known, so a restore without it leaves streamingUrl null and triggers a
        // refetch.
        if (streamingUrl != null) {
            outState.putString("streaming-url", streamingUrl);
        }
        outState.putBoolean("playing-requested", playRequested);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The IBinder is cast to BaseService.LocalBinder, whose getService result is cast to
        // RadioService, giving direct calls into the service object.
        radioService = (RadioService) ((BaseService.LocalBinder)iBinder).getService();
        bindRequested = false;
        // A connection arriving after onStop is released at once. If the fragment is also
        // detached, the kept activity reference is dropped now that no bind is pending.
        if (stopped) {
            releaseService();
            if (detached) {
                attachedActivity = null;
            }
        } else {
            if (feature != null) {
                radioService.setDisplayText(feature.getLabel(), feature.getDescription());
            }
            radioService.setListener(this);
            playing = radioService.isPlaying();
            if (playing) {
                playButton.setImageResource(R.drawable.menu_radio_pause);
                liveLabel.setVisibility(View.VISIBLE);
            } else {
                playButton.setImageResource(R.drawable.menu_radio_play_button);
                liveLabel.setVisibility(View.INVISIBLE);
                // Playback restarts when a URL is known and the service holds no URL, a different
                // URL, or a pending request. Example: the service holds URL A and the fetch
                // returned B, so playUrl(B) runs and then playCurrent.
                if (streamingUrl != null && (radioService.getUrl() == null || !radioService.getUrl().equals(streamingUrl) || playRequested)) {
                    radioService.playUrl(streamingUrl);
                    startPlayback();
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        radioService.setListener(null);
        radioService = null;
        if (playButton != null) {
            playButton.setImageResource(R.drawable.menu_radio_play_button);
            liveLabel.setVisibility(View.INVISIBLE);
            playButton.setEnabled(false);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An error is shown the same way as a pause: play icon, button enabled, pending request
        // cleared.
        onPaused();
    }

    @Override
    public void onStarted() {
        playButton.setImageResource(R.drawable.menu_radio_pause);
        playButton.setEnabled(true);
        liveLabel.setVisibility(View.VISIBLE);
        setLoadingVisible(false);
        playing = true;
        // The request is satisfied, so a later connect or prepare does not start playback again.
        playRequested = false;
    }

    @Override
    public void onPaused() {
        playButton.setImageResource(R.drawable.menu_radio_play_button);
        playButton.setEnabled(true);
        liveLabel.setVisibility(View.INVISIBLE);
        setLoadingVisible(false);
        playing = false;
        playRequested = false;
    }

    @Override
    public void onPrepared() {
        // This local shadows the field, which is not updated here.
        boolean playing = radioService.isPlaying();
        playButton.setImageResource(playing ? R.drawable.menu_radio_pause : R.drawable.menu_radio_play_button);
        liveLabel.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        playButton.setEnabled(true);
        // Handles a pending request from a click made before binding or from an auto-play fetch.
        // Playback starts now that the URL is prepared, and the pause icon is shown before
        // onStarted arrives.
        if (playRequested) {
            radioService.startPlaybackService();
            playButton.setImageResource(R.drawable.menu_radio_pause);
            liveLabel.setVisibility(View.VISIBLE);
        }
        setLoadingVisible(false);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        setLoadingIndicator(getView(), visible);
    }

    /**
     * Accepts a null view, so calls made before the view exists or after it is destroyed do
     * nothing.
     */
    private void setLoadingIndicator(View view, boolean visible) {
        if (view != null) {
            view.findViewById(R.id.loading_progress_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The guard on radioService makes repeated calls harmless, such as onStop followed by
     * onDetach. The field is cleared even when no activity is left to unbind through.
     */
    private void releaseService() {
        if (radioService != null) {
            if (attachedActivity != null) {
                attachedActivity.unbindService(this);
            }
            radioService = null;
        }
    }

    /**
     * The spinner stays visible until onStarted, onPaused or onError hides it.
     */
    private void startPlayback() {
        setLoadingVisible(true);
        radioService.playCurrent();
    }

    /**
     * Fetches the live content item for the current event with the ids from getTaskArgs. Results
     * land in onSuccess or handleError on the fragment's fields and views.
     */
    private class RadioLiveUrlTask extends ApiTask<Integer, Void, LiveContentItem> {

        private boolean autoPlay;

        public RadioLiveUrlTask(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        protected void onPreExecute() {
            // For the fetch from onStart, unavailable and not-found content are passed to
            // addIgnoredErrors. The auto-play retry from a click does not register them.
            if (!autoPlay) {
                addIgnoredErrors(ContentUnavailableException.class, ContentNotFoundException.class);
            }
        }

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected LiveContentItem runInBackground(Integer... args) {
            int eventId = args[0];
            int liveContentItemId = args[1];
            return api.getLiveContentItem(eventId, liveContentItemId);
        }

        @Override
        protected void handleError(ApiException e) {
            // These two cases leave the button enabled so a click can retry (see onClick). Other
            // errors go to the base handler.
            if (e instanceof ContentUnavailableException || e instanceof ContentNotFoundException) {
                fetchFailed = true;
                playButton.setEnabled(true);
                liveLabel.setVisibility(View.INVISIBLE);
            } else {
                super.handleError(e);
            }
            setLoadingVisible(false);
        }

        @Override
        protected void onSuccess(LiveContentItem item) {
            fetchFailed = false;
            if (item != null) {
                streamingUrl = item.getPublicUrl();
                if (radioService != null) {
                    // A service that is neither prepared nor playing gets the new URL and reports
                    // back through onPrepared. Otherwise the UI is refreshed by calling onPrepared
                    // directly. With no service bound, the URL is only stored for
                    // onServiceConnected.
                    if (!radioService.isPrepared() && !radioService.isPlaying()) {
                        if (autoPlay) {
                            playRequested = true;
                        }
                        radioService.playUrl(streamingUrl);
                    } else {
                        onPrepared();
                    }
                }
            }
        }
    }
}
