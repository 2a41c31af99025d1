/*
 * Exercises the app's content screens end to end under Robolectric against the backend that AppRun
 * serves, reading its JSON seed to drive and check what the screens show. Each test calls main()
 * first to get past the welcome screen, opens a screen through the navigation drawer, then
 * inspects fragments, list rows and intents. AppRun.run and AppRun.until pump the main looper for
 * a fixed time or until a condition holds, so every tap is followed by one of them before anything
 * is asserted. Tests that change the shared seed put the old values back in a finally block. The
 * radio tests configure ShadowMediaPlayer before the app starts, so the service's player picks up
 * those settings.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.models.social.SocialExternalDataEntry;
import com.cyvivex.fanskit.service.BaseService;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.fragment.information.GeneralInformationFragment;
import com.cyvivex.formula1.fragment.information.InformationCategoryFragment;
import com.cyvivex.formula1.fragment.information.SlideshowFragment;
import com.cyvivex.formula1.fragment.profile.TutorialFragment;
import com.cyvivex.formula1.fragment.schedule.ScheduleCategoryFragment;
import com.cyvivex.formula1.fragment.schedule.ScheduleFragment;
import com.cyvivex.formula1.fragment.schedule.ScheduleItemDescriptionFragment;
import com.cyvivex.formula1.fragment.social.PhotowallFragment;
import com.cyvivex.formula1.fragment.social.PhotowallItemDetailsFragment;
import com.cyvivex.formula1.fragment.social.SocialFragment;
import com.cyvivex.formula1.model.radio.PlaylistEntry;
import com.cyvivex.formula1.service.RadioService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's content: schedule, information pages, slideshow, tutorial, radio, social feed and photo wall. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContentTest {

    /** Starts the app, skips the welcome screen and returns the main screen. */
    private static Activity main() throws Exception {
        // The launch screen fills in asynchronously, so the skip button is awaited for up to 5 s
        // rather than clicked at once.
        Activity start = AppRun.launch();
        AppRun.until(() -> start.findViewById(R.id.f1_skip_button) != null, 5000);
        start.findViewById(R.id.f1_skip_button).performClick();
        // The skip click only records the intent for the main screen; AppRun.start launches that
        // recorded intent.
        Activity activity = AppRun.start(shadowOf(start).getNextStartedActivity());
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer_list_view);
        // An empty drawer means the app's actions have not loaded yet, and drawer() would find no
        // row to tap.
        AppRun.until(() -> drawer.getCount() > 0, 5000);
        // The extra second lets the content behind the first drawer entry finish loading before
        // the test moves on.
        AppRun.run(1000);
        return activity;
    }

    /** Taps the drawer row whose action has the given template. */
    private static void drawer(Activity activity, String template) throws Exception {
        // The 2 s pump that follows gives the new content fragment time to load its data and lay
        // out its pages.
        AppRun.drawer(activity, template);
        AppRun.run(2000);
    }

    private static void click(AdapterView<?> list, int position) throws Exception {
        // getChildAt takes a child index, not an adapter index, so position must count from the
        // first row on screen; position() returns exactly such an index.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        AppRun.run(2000);
    }

    private static Fragment content(Activity activity) {
        // Only the fragment in the main content container counts, so fragments nested inside it,
        // such as pager pages, are not returned here.
        return activity.getFragmentManager().findFragmentById(R.id.fe_main_activity_content_layout);
    }

    /** The list of the page fragment of the given class whose "category-id" argument is the given id. */
    private static ListView page(Activity activity, Class<?> type, int categoryId) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // A fragment with no view has not been created or laid out yet, so its list would not
            // exist. A fragment of the given type that has no arguments would throw here.
            if (type.isInstance(f) && f.getArguments().getInt("category-id") == categoryId && f.getView() != null) {
                // Pages of both schedule and information categories use the same list id, so one
                // helper serves both.
                return (ListView) f.getView().findViewById(R.id.information_list);
            }
        }
        throw new AssertionError("no page " + categoryId);
    }

    /**
     * Finds the child index of the laid-out row whose title equals the text exactly; rows that are
     * not on screen are never found.
     */
    private static int position(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row may itself be a TextView, such as a section title, or a layout holding a
            // title_text_view.
            TextView title = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.title_text_view);
            if (title != null && title.getText().toString().equals(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void scheduleShowsTheActiveDayAndOpensItemsWithADescription() throws Exception {
        Activity activity = main();
        drawer(activity, "schedule");
        ViewPager pager = (ViewPager) content(activity).getView().findViewById(R.id.content_view_pager);
        assertTrue(content(activity) instanceof ScheduleFragment);
        // The pager opens on the day tab that is active, so its current item is checked rather
        // than tab 0.
        assertEquals("SUNDAY", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // Category 2 is the page for the active day; its fragment is found by the "category-id"
        // argument, not by its position in the pager.
        ListView list = page(activity, ScheduleCategoryFragment.class, 2);

        // Rows: time, upper-cased title, subtitle; the arrow and an empty subtitle follow the item.
        View race = list.getChildAt(position(list, "RACE"));
        assertEquals("13:00", ((TextView) race.findViewById(R.id.time_text_view)).getText().toString());
        assertEquals("Formula 1", ((TextView) race.findViewById(R.id.subtitle_text_view)).getText().toString());
        assertEquals(View.VISIBLE, race.findViewById(R.id.details_arrow_image_view).getVisibility());
        View podium = list.getChildAt(position(list, "PODIUM CEREMONY"));
        assertEquals(View.GONE, podium.findViewById(R.id.details_arrow_image_view).getVisibility());
        assertEquals(View.GONE, podium.findViewById(R.id.subtitle_text_view).getVisibility());

        // The podium row has no arrow, so tapping it must leave the schedule on screen rather than
        // open a description.
        click(list, position(list, "PODIUM CEREMONY"));
        assertTrue(content(activity) instanceof ScheduleFragment);
        click(list, position(list, "RACE"));
        assertTrue(content(activity) instanceof ScheduleItemDescriptionFragment);
        assertTrue(AppRun.texts(activity).containsAll(List.of("13:00", "Race", "Formula 1", "58 laps.")));
    }

    @Test
    public void informationPagesShowSectionsAndOpenTheItemsActions() throws Exception {
        Activity activity = main();
        drawer(activity, "generalInformation");
        Fragment information = content(activity);
        assertTrue(information instanceof GeneralInformationFragment);
        assertEquals(View.VISIBLE, information.getView().findViewById(R.id.pager_tab_strip).getVisibility());
        // Category 1 is the information page whose rows are checked below; its banner sits beside
        // the list in the same parent.
        ListView list = page(activity, InformationCategoryFragment.class, 1);
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.banner_image_view).getVisibility());
        assertTrue(AppRun.texts(activity).containsAll(List.of("Getting here", "Shuttle buses", "Services", "First aid", "Drones")));
        // Section titles are disabled; the item without a name is an icon row.
        assertFalse(list.getAdapter().isEnabled(position(list, "Services")));
        // The item without a name is drawn as a bare ImageView instead of a titled row, and it is
        // the last row.
        assertTrue(list.getChildAt(list.getChildCount() - 1) instanceof ImageView);

        click(list, position(list, "First aid"));
        // getNextStartedActivity pops the intent, so the next check sees only the intent that the
        // following click records.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The row's mail action becomes a mailto URI, and the scheme-specific part is the address
        // taken from the seed.
        assertEquals("aid@example.com", mail.getData().getSchemeSpecificPart());
        click(list, position(list, "Shuttle buses"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("/shuttles"));

        // With one category the tab strip is hidden.
        JsonObject rules = AppRun.backend().seed().getAsJsonArray("generic_dataset_categories").get(1).getAsJsonObject();
        rules.addProperty("type", "other");
        // The finally block restores the type, so this change does not outlast the test even when
        // an assertion fails.
        try {
            // Opening the screen again makes it fetch the categories anew and rebuild the pager
            // with the changed seed.
            drawer(activity, "generalInformation");
            assertEquals(View.GONE, content(activity).getView().findViewById(R.id.pager_tab_strip).getVisibility());
        } finally {
            rules.addProperty("type", "general_information");
        }
    }

    @Test
    public void slideshowAndTutorialOpenFromTheInformationPage() throws Exception {
        Activity activity = main();
        drawer(activity, "generalInformation");
        ListView list = page(activity, InformationCategoryFragment.class, 1);
        // The last row is the icon row, and tapping it opens the slideshow.
        click(list, list.getChildCount() - 1);
        assertTrue(content(activity) instanceof SlideshowFragment);
        // The slideshow hides the action bar while it is shown, and closing it shows the bar
        // again, as the checks below confirm.
        assertFalse(activity.getActionBar().isShowing());
        ViewPager slides = (ViewPager) activity.findViewById(R.id.f1_slideshow_view_pager);
        assertEquals(3, slides.getAdapter().getCount());
        activity.findViewById(R.id.close_screen_button).performClick();
        AppRun.run(2000);
        assertTrue(content(activity) instanceof GeneralInformationFragment);
        assertTrue(activity.getActionBar().isShowing());

        // The list is looked up again because returning from the slideshow rebuilt the information
        // fragment and its views.
        list = page(activity, InformationCategoryFragment.class, 1);
        click(list, position(list, "How the app works"));
        assertTrue(content(activity) instanceof TutorialFragment);
        ViewPager pages = (ViewPager) activity.findViewById(R.id.f1_tutorial_view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.fe_tutorial_title_1)));
    }

    /** The radio service the drawer's widget is bound to. */
    private static RadioService radio() throws Exception {
        // The anonymous connection can only write to an effectively final holder, so a one-slot
        // array carries the bound service out.
        RadioService[] service = new RadioService[1];
        Context app = RuntimeEnvironment.getApplication();
        // Binds through the application context with BIND_AUTO_CREATE, which reaches the service
        // that the drawer's radio widget already created. The connection is never unbound.
        app.bindService(new Intent(app, RadioService.class), new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // The binder is the service's LocalBinder, which hands back the service object
                // itself, so the test can call it directly.
                service[0] = (RadioService) ((BaseService.LocalBinder) binder).getService();
            }

            public void onServiceDisconnected(ComponentName name) {}
        }, Context.BIND_AUTO_CREATE);
        // onServiceConnected is delivered on the main looper, so it must run before service[0] is
        // read; otherwise this returns null.
        AppRun.run(200);
        return service[0];
    }

    /**
     * The shadow of the last MediaPlayer the app created, recorded by liveStream's create listener
     * so tests can read its volume.
     */
    private static ShadowMediaPlayer player;

    /** The playlist's stream plays as a live stream: an hour long, and a seek to its end never completes. */
    private static void liveStream() throws Exception {
        // Registers the stream URL under the backend address with a duration of 3600000 ms (one
        // hour) and a preparation delay of 0, so prepare completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppRun.backend().url() + "/media/radio.mp3"),
                new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // The listener's player parameter hides the static field of the same name, which is why
        // the assignment names ContentTest.player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // A seek delay of -1 makes the shadow never finish a seek.
            shadow.setSeekDelay(-1);
            ContentTest.player = shadow;
        });
    }

    @Test
    public void radioPlaysTheLiveStreamFromItsPlaylistAndStops() throws Exception {
        // The media info and create listener must be set before main() starts the app, because the
        // radio prepares its player while the app loads.
        liveStream();
        Activity activity = main();
        ImageView play = (ImageView) activity.findViewById(R.id.f1_radio_play_button);
        assertTrue(AppRun.texts(activity).containsAll(List.of("RACE RADIO", "Live commentary")));
        // The play button stays disabled until the playlist is fetched and the player prepared, so
        // it is awaited for up to 5 s.
        AppRun.until(play::isEnabled, 5000);
        assertTrue(play.isEnabled());
        // The service is bound only after the button is enabled, so isPrepared reflects the
        // finished preparation.
        RadioService service = radio();
        assertTrue(service.isPrepared());

        play.performClick();
        AppRun.run(500);
        assertTrue(service.isPlaying());
        // getCreatedFromResId identifies which drawable the button now shows: the pause icon while
        // playing, the play icon after stopping.
        assertEquals(R.drawable.menu_radio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f1_radio_live).getVisibility());
        play.performClick();
        AppRun.run(500);
        assertFalse(service.isPlaying());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.f1_radio_live).getVisibility());

        // Losing the audio focus for good stops the stream and the service.
        play.performClick();
        AppRun.run(500);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        AppRun.run(300);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.menu_radio_play_button, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void radioShowsANotificationWhileNoScreenIsBoundAndFollowsAudioFocus() throws Exception {
        liveStream();
        Activity activity = main();
        AppRun.until(() -> activity.findViewById(R.id.f1_radio_play_button).isEnabled(), 5000);
        activity.findViewById(R.id.f1_radio_play_button).performClick();
        AppRun.run(500);
        RadioService service = radio();
        // Calling onUnbind directly mimics the last screen letting go of the service; the service
        // then shows itself as a foreground notification.
        service.onUnbind(new Intent(activity, RadioService.class));
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // The notification's play button stops and starts the stream.
        activity.sendBroadcast(new Intent("radio-notification-play-button"));
        AppRun.run(300);
        assertFalse(service.isPlaying());
        activity.sendBroadcast(new Intent("radio-notification-play-button"));
        AppRun.run(300);
        assertTrue(service.isPlaying());

        // Audio focus: a short loss pauses until it comes back, ducking lowers the volume, a refusal keeps still.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking lowers the player's volume to 0.2, read from the recorded shadow's left channel
        // within 0.001.
        assertEquals(0.2f, player.getLeftVolume(), 0.001f);
        // This broadcast pauses the stream, so the next one must ask for audio focus again before
        // it can play.
        activity.sendBroadcast(new Intent("radio-notification-play-button"));
        AppRun.run(300);
        // The failed focus response applies to the next request only; the play broadcast that
        // follows is refused, and the stream stays paused.
        shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        activity.sendBroadcast(new Intent("radio-notification-play-button"));
        AppRun.run(300);
        assertFalse(service.isPlaying());
        // Dismissing the paused notification stops the service and leaves no notification.
        assertFalse(shadowOf(service).isStoppedBySelf());
        // The delete broadcast is the notification being dismissed; with the stream paused, the
        // service stops itself and cancels its notification.
        activity.sendBroadcast(new Intent("radio-notification-delete"));
        AppRun.run(300);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void radioRetriesAStreamThatWasNotFoundWhenTappedAndReportsAStreamThatCannotStart() throws Exception {
        // Every attempt to open the stream URL throws IOException, so the radio can never start
        // the stream in this test.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AppRun.backend().url() + "/media/radio.mp3"), new IOException());
        JsonObject item = AppRun.backend().seed().getAsJsonArray("live_content_items").get(0).getAsJsonObject();
        // Live content item id 99 matches nothing the app asks for, so the first fetch comes back
        // not found.
        item.addProperty("id", 99);
        try {
            Activity activity = main();
            // The first fetch's "not found" is not reported; the button stays for a retry.
            ImageView play = (ImageView) activity.findViewById(R.id.f1_radio_play_button);
            AppRun.until(play::isEnabled, 5000);
            assertTrue(play.isEnabled());
            // A not-found answer at load time is silent: there is no dialog, and the button is
            // left enabled for a retry.
            assertNull(ShadowDialog.getLatestDialog());
            // The id is put back before the tap, so the tap's new fetch succeeds and the failure
            // comes from the stream itself.
            item.addProperty("id", 1);
            play.performClick();
            AppRun.run(1500);
            // The toast's text only has to end with the resource string, since the app may put
            // text before it.
            assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(activity.getString(R.string.fe_unable_to_start_radio)));
            assertTrue(play.isEnabled());
        } finally {
            // The id is restored here as well, because an assertion failing before the earlier
            // restore would otherwise leave 99 in the seed.
            item.addProperty("id", 1);
        }
    }

    @Test
    public void radioReportsAPlaylistThatCannotBeLoaded() throws Exception {
        JsonObject item = AppRun.backend().seed().getAsJsonArray("live_content_items").get(0).getAsJsonObject();
        String url = item.get("public_url").getAsString();
        // Points the playlist URL at a path the backend does not serve, so the download during
        // start-up fails and is reported by a toast.
        item.addProperty("public_url", AppRun.backend().url() + "/api/missing.pls");
        try {
            Activity activity = main();
            AppRun.until(() -> ShadowToast.getLatestToast() != null, 5000);
            assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(activity.getString(R.string.fe_unable_to_download_playlist)));
            // After a failed download the play button is left enabled, so the user can tap it to
            // try again.
            assertTrue(activity.findViewById(R.id.f1_radio_play_button).isEnabled());
        } finally {
            item.addProperty("public_url", url);
        }
    }

    /** Reads the stand-in's playlist with the given text as the radio's background task does, while the main looper runs. */
    private static List<PlaylistEntry> playlist(String text) throws Exception {
        // Swaps the playlist body the backend serves; callers save the old seed value and restore
        // it themselves.
        AppRun.backend().seed().addProperty("radio_playlist", text);
        Formula1DataSource api = (Formula1DataSource) ((FansApplication) RuntimeEnvironment.getApplication()).getFansKit().getApiFacade();
        // getPlaylist runs on a separate thread, as the radio's background task does, while this
        // thread keeps pumping the main looper below.
        FutureTask<List<PlaylistEntry>> task = new FutureTask<>(() -> api.getPlaylist(AppRun.backend().url() + "/media/radio.pls"));
        new Thread(task).start();
        // Pumps the main looper in 50 ms steps, at most 100 times (5 s), until the task finishes.
        for (int i = 0; i < 100 && !task.isDone(); i++) {
            AppRun.run(50);
        }
        // If the task is still running, get waits at most 1 s more and then throws
        // TimeoutException; an exception from getPlaylist surfaces as ExecutionException.
        return task.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void playlistParsing() throws Exception {
        // The app is only launched so the application object and its API facade exist for
        // playlist() to use.
        AppRun.launch();
        String seed = AppRun.backend().seed().get("radio_playlist").getAsString();
        try {
            // Keys ignore case, values may hold '='; the count is capped by the keys present.
            List<PlaylistEntry> entries = playlist("[playlist]\nNumberOfEntries=50\nFile1=http://radio/a?b=1\nFile2=http://radio/c\n");
            assertEquals(3, entries.size());
            // The value is split at the first '=' only, so "a?b=1" comes through whole.
            assertEquals("http://radio/a?b=1", entries.get(0).getUrl());
            assertEquals("http://radio/c", entries.get(1).getUrl());
            assertNull(entries.get(2).getUrl());
            // No count, or a negative one: no playlist.
            assertNull(playlist("[playlist]\nFile1=http://radio/a\n"));
            // The lower-case "numberofentries" is still read as the count key, but a count of -1
            // yields no playlist.
            assertNull(playlist("numberofentries=-1\nFile1=http://radio/a\n"));
        } finally {
            AppRun.backend().seed().addProperty("radio_playlist", seed);
        }
    }

    private static Fragment shown(Activity activity, Class<?> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // The class must match exactly rather than through isInstance, so that a subclass of
            // the requested fragment class does not count.
            if (f.getClass() == type && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first search that returns the first ListView under the view, including the view
     * itself; it returns null when there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void socialShowsAFeedAndAPhotoWall() throws Exception {
        Activity activity = main();
        drawer(activity, "social");
        assertTrue(content(activity) instanceof SocialFragment);
        assertTrue(AppRun.texts(activity).containsAll(List.of("COASTGP", "101", "Gates are open!", "Qualifying results are in.")));
        // shown() throws if this category fragment has no view, so the call alone checks that the
        // feed page was built.
        shown(activity, com.cyvivex.formula1.fragment.social.SocialCategoryFragment.class);

        GridView grid = (GridView) shown(activity, PhotowallFragment.class).getView().findViewById(R.id.f1_photowall_grid);
        // The photo wall seed has one photo, so the grid holds a single cell.
        assertEquals(1, grid.getCount());
        click(grid, 0);
        assertTrue(content(activity) instanceof PhotowallItemDetailsFragment);
        // Hashtags are bold.
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.f1_description)).getText();
        // Only the first StyleSpan is taken, so the check relies on the hashtag being the only
        // bold run in the description.
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals("Pit walk #paddock", text.toString());
        assertEquals("#paddock", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());
        assertTrue(AppRun.texts(activity).containsAll(List.of("paddockfan", "202")));
    }

    @Test
    public void socialPagesOlderEntriesAtTheEndAndNewerOnesOnRefresh() throws Exception {
        Activity activity = main();
        drawer(activity, "social");
        ((ViewPager) content(activity).getView().findViewById(R.id.content_view_pager)).setCurrentItem(2);
        AppRun.run(2000);
        Fragment news = shown(activity, com.cyvivex.fanskit.fragments.social.SocialCategoryFragment.class);
        ListView list = listIn(news.getView());
        // A page holds two entries; showing the end of the list loads the older one.
        assertEquals(3, list.getCount());
        assertTrue(AppRun.texts(activity).containsAll(List.of("COAST GP", "Grid set for #CoastGP", "Circuit resurfaced")));
        // The post time is shown relative to now; the source icon comes from the asset server.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.post_date_text_view)).length() > 0);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.source_image_view)).getDrawable());

        // A newer entry reaches the backend; pull-to-refresh puts it in front.
        JsonObject category = AppRun.backend().seed().getAsJsonArray("external_data_categories").get(2).getAsJsonObject();
        JsonArray seed = category.getAsJsonArray("entries"), entries = new JsonArray();
        // deepCopy keeps the seed's own first entry unchanged when the copy's time and text are
        // edited below.
        entries.add(seed.get(0).deepCopy());
        // AppRun.backend().moved shifts the fixed timestamp the same way as the other seed dates,
        // so the copy becomes the newest entry.
        entries.get(0).getAsJsonObject().addProperty("published_at", AppRun.backend().moved("2026-12-08T11:00:00.000Z"));
        entries.get(0).getAsJsonObject().getAsJsonArray("parts").get(0).getAsJsonObject().addProperty("data", "Lights out");
        // The copy goes first and the original entries follow, so the backend now serves four
        // entries with the new one in front.
        entries.addAll(seed);
        category.add("entries", entries);
        try {
            ((SwipeRefreshLayout.OnRefreshListener) news).onRefresh();
            AppRun.run(1500);
            assertEquals(4, list.getCount());
            assertEquals("Lights out", ((SocialExternalDataEntry) list.getItemAtPosition(0)).getExternalDataPart("text/plain").getData());
        } finally {
            // The original array object goes back into the category, so later parts of this test
            // and other tests see the unedited entries.
            category.add("entries", seed);
        }

        // A category that came back empty loads its entries on refresh.
        category.add("entries", new JsonArray());
        try {
            // Opening the drawer row again builds a new social screen, which loads the now empty
            // category.
            drawer(activity, "social");
            ((ViewPager) content(activity).getView().findViewById(R.id.content_view_pager)).setCurrentItem(2);
            AppRun.run(2000);
            Fragment empty = shown(activity, com.cyvivex.fanskit.fragments.social.SocialCategoryFragment.class);
            assertEquals(0, listIn(empty.getView()).getCount());
            // The entries are restored before the refresh, so the refresh loads them into the
            // fragment that first came back empty.
            category.add("entries", seed);
            ((SwipeRefreshLayout.OnRefreshListener) empty).onRefresh();
            AppRun.run(1500);
            assertTrue(AppRun.texts(empty.getView()).contains("Grid set for #CoastGP"));
        } finally {
            category.add("entries", seed);
        }
    }
}
