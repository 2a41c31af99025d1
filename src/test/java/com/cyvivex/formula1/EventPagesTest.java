/*
 * Drives the event screens through the main activity built by Robolectric, with data served by
 * AppRun's backend and its editable JSON seed. main() passes the welcome screen and keeps the
 * activity's controller, so tests can pause, stop or recreate the main screen. Helpers open drawer
 * rows and event tabs, find visible text in the view tree and start the activities that taps
 * record. Tests that change the seed restore it in finally, and settle() waits for queued
 * background tasks so none run on into the next test.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.VideoPlayerActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.activities.event.PlayerActivity;
import com.cyvivex.fanskit.activities.event.TeamActivity;
import com.cyvivex.fanskit.activities.ticket.ScanTicketActivity;
import com.cyvivex.fanskit.fragments.event.MatchFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.event.Event;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.socialkit.facebook.session.UiHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event pages: event info tabs, head to head, live match, standings, rosters, videos, team and driver pages, upcoming events, web pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EventPagesTest {

    /** The main screen's lifecycle, as {@link #main()} started it. */
    private static ActivityController<FansMainActivity> controller;

    /** Lets queued background tasks finish before the next test; puts the stand-in social login back. */
    @After
    public void settle() throws Exception {
        // Resets the social login to the default account that the login test replaces.
        UiHelper.setStandInLogin(true, "10000001", "Stand-in User");
        AtomicBoolean done = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks one at a time in the order they were queued, so this marker
        // runs only after every earlier background task; the wait gives up after 15 s.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        AppRun.until(done::get, 15000);
    }

    /** Starts the app, skips the welcome screen and returns the main screen. */
    private static Activity main() throws Exception {
        Activity startup = AppRun.launch();
        // A fixed 2.5 s wait replaces polling for the skip button, so the welcome screen must be
        // built within that time.
        AppRun.run(2500);
        startup.findViewById(R.id.f1_skip_button).performClick();
        // The main activity is built through a controller that is kept, rather than started by
        // AppRun, so tests can drive its lifecycle; setup() takes it through create, start, resume
        // and visible.
        controller = Robolectric.buildActivity(FansMainActivity.class, shadowOf(startup).getNextStartedActivity()).setup();
        AppRun.run(2000);
        return controller.get();
    }

    /** Taps the drawer row with the label. */
    private static void drawer(Activity main, String label) throws Exception {
        ListView list = main.findViewById(R.id.navigation_drawer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched on the label of their Action, the text the user sees, not on the
            // action's template.
            if (label.equals(((Action) list.getItemAtPosition(i)).getLabel())) {
                // A null view is enough, because the drawer's listener uses only the position.
                list.performItemClick(null, i, i);
                AppRun.run(2000);
                return;
            }
        }
        throw new AssertionError("no drawer row " + label);
    }

    /** Opens "Race Info" from the drawer and shows the tab with the label. */
    private static Activity eventTab(String label) throws Exception {
        Activity main = main();
        drawer(main, "Race Info");
        ViewPager pager = main.findViewById(R.id.event_view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Tabs are found by title, so the test does not depend on the tab order.
            if (label.equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
                AppRun.run(1500);
                return main;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    /** Clicks the nearest clickable view around the visible text. */
    private static void tap(Activity activity, String text) throws Exception {
        // Searches from the window's decor view, so any shown text on the screen can be tapped.
        View view = find(activity.getWindow().getDecorView(), text);
        // Walks up from the text to the first ancestor with a click listener; one such ancestor
        // must exist.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.run(1000);
    }

    private static View find(View view, String text) {
        // Only shown TextViews count, so text in hidden views or tabs off screen is skipped;
        // contentEquals compares characters and ignores spans.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // The assertion is raised only at a view with no parent, so it lists every text under that
        // root; a miss anywhere else returns null so the search goes on in the parent.
        if (view.getParent() == null) {
            throw new AssertionError("no " + text + " in " + AppRun.texts(view));
        }
        return null;
    }

    /** Starts the activity the screen started last and lets it load. */
    private static Activity next(Activity activity) throws Exception {
        // The shadow pops the intent the screen started last, so each call consumes one intent.
        Activity next = AppRun.start(shadowOf(activity).getNextStartedActivity());
        AppRun.run(1500);
        return next;
    }

    private static boolean visible(Activity activity, int id) {
        // isShown is false when the view or any ancestor is not visible, so this also covers
        // hidden parent layouts.
        return activity.findViewById(id).isShown();
    }

    private static long timers() {
        // java.util.Timer names its threads "Timer-" plus a number, so this counts the live timer
        // threads; a refresh timer being cancelled lowers the count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void eventInfoShowsATabPerSubCategoryAndTheComparisonOpensTeamAndDriverPages() throws Exception {
        Activity main = eventTab("Head to head");
        ViewPager pager = main.findViewById(R.id.event_view_pager);
        // The event has five tabs, one per sub-category.
        assertEquals(5, pager.getAdapter().getCount());
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("Coast Circuit", "Against Brackley 2026", "Ahead at the flag", "SRO #16 DRV", "Pit crew")));

        main.findViewById(R.id.home_team_logo_image_view).performClick();
        Activity team = next(main);
        assertTrue(team instanceof TeamActivity);
        assertTrue(AppRun.texts(team).toString(), AppRun.texts(team).containsAll(List.of("Scuderia Rossa", "Titles", "2", "PTS", "428")));

        main.findViewById(R.id.away_player_photo_image_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The photo opens the driver page for team 3, passing is_home_team as false; the default
        // of true for the extra makes this check fail when the extra is missing.
        assertEquals(3, intent.getIntExtra("team_id", 0));
        assertFalse(intent.getBooleanExtra("is_home_team", true));
        Activity player = AppRun.start(intent);
        AppRun.run(1500);
        assertTrue(player instanceof PlayerActivity);
        assertTrue(AppRun.texts(player).toString(), AppRun.texts(player).containsAll(List.of("Lewis Argento", "Height: 1.74 m | Weight: 68 kg | Helmet: Silver", "280")));
    }

    @Test
    public void theLiveBoxOpensTheMatchCountingDownToTheStart() throws Exception {
        Activity main = main();
        ((ViewPager) main.findViewById(R.id.actionBoxViewPager)).setCurrentItem(2);
        AppRun.run(500);
        tap(main, "Live timing");
        AppRun.run(1500);
        ViewPager pager = main.findViewById(R.id.event_view_pager);
        assertEquals("Live", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        String countdown = ((TextView) main.findViewById(R.id.count_down_text_view)).getText().toString();
        // The countdown has a one-digit day count and two-digit fields, for example "Starts in 3d
        // 04:00:10".
        assertTrue(countdown, countdown.matches("Starts in \\dd \\d\\d:\\d\\d:\\d\\d"));
        AppRun.run(1200);
        // The fields have fixed widths, so comparing the strings compares times: after 1.2 s
        // "…04:00:10" becomes "…04:00:09", which sorts lower.
        assertTrue(countdown.compareTo(((TextView) main.findViewById(R.id.count_down_text_view)).getText().toString()) > 0);
        assertFalse(visible(main, R.id.period_text_view));
        assertFalse(visible(main, R.id.in_game_layout));
        assertTrue(AppRun.texts(main).contains("Laps led"));
    }

    @Test
    public void aStartedMatchShowsThePeriodAndItsStatListsOnRefresh() throws Exception {
        JsonObject event = AppRun.backend().seed().getAsJsonObject("event");
        JsonElement start = event.get("start_time");
        // Sets the start to 600 s before now, in UTC ISO form with milliseconds, so the event
        // loads as a race already under way.
        event.addProperty("start_time", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now().minusSeconds(600)));
        Activity main;
        try {
            main = eventTab("Live");
        } finally {
            // The start time is restored as soon as the tab has loaded, because the page has
            // already read it.
            event.add("start_time", start);
        }
        try {
            assertTrue(visible(main, R.id.period_text_view));
            assertFalse(visible(main, R.id.count_down_text_view));
            // The in-race layout appears only after the following refresh, so 2 s are pumped
            // before it is checked.
            AppRun.run(2000);
            assertTrue(visible(main, R.id.in_game_layout));
            assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(List.of("Lap 12", "46 laps to go", "Overtakes", "Lewis Argento", "1:31.2")));

            ListView scoring = main.findViewById(R.id.scoring_list_view);
            for (int i = 0; i < scoring.getCount(); i++) {
                // Every scoring row is tapped; the checks below show that exactly one of them
                // started an activity, the driver page for team 3.
                scoring.performItemClick(null, i, i);
            }
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(3, intent.getIntExtra("team_id", 0));
            assertNull(shadowOf(main).getNextStartedActivity());

            // a stopped match stops refreshing
            long timers = timers();
            // Pausing and stopping the main screen must cancel the match's refresh timer, which
            // ends one Timer thread within 2 s.
            controller.pause().stop();
            AppRun.until(() -> timers() < timers, 2000);
            assertTrue(timers() < timers);
        } finally {
            // a removed match no longer reloads
            for (android.app.Fragment page : main.getFragmentManager().getFragments()) {
                if (page instanceof MatchFragment) {
                    // commitNow removes each match fragment right away, so its reloads do not run
                    // on after the test.
                    main.getFragmentManager().beginTransaction().remove(page).commitNow();
                }
            }
        }
    }

    @Test
    public void standingsListTwoConferencesAndATeamRowOpensTheTeam() throws Exception {
        Activity main = eventTab("Standings");
        assertTrue(AppRun.texts(main).containsAll(List.of("Front row", "Chasers", "DNF", "R: Races")));
        ListView western = main.findViewById(R.id.westernConferenceListView);
        assertEquals(2, western.getCount());
        // Row 0 opens nothing; row 1 opens team 2.
        western.performItemClick(null, 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        western.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("team_id", 0));
    }

    @Test
    public void rostersSwitchBetweenTheTeamsAndARowOpensTheDriver() throws Exception {
        Activity main = eventTab("Drivers");
        ViewFlipper flipper = main.findViewById(R.id.list_views_view_flipper);
        assertEquals(0, flipper.getDisplayedChild());
        // Tapping the away team's name flips the view flipper from the home list (child 0) to the
        // away list (child 1).
        tap(main, "Silver Arrows");
        assertEquals(1, flipper.getDisplayedChild());
        ListView away = main.findViewById(R.id.away_players_list_view);
        assertEquals(2, away.getCount());
        away.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("team_id", 0));
        assertFalse(intent.getBooleanExtra("is_home_team", true));
    }

    @Test
    public void videosLoadWhenTheirTabIsShownAndATapPlaysTheItem() throws Exception {
        Activity main = eventTab("Standings");
        ListView list = main.findViewById(R.id.live_content_list_view);
        // The videos list has no adapter until its tab is shown, which is when its items are
        // loaded.
        assertNull(list.getAdapter());
        ViewPager pager = main.findViewById(R.id.event_view_pager);
        pager.setCurrentItem(4);
        AppRun.run(1500);
        assertEquals(2, list.getCount());
        assertFalse(visible(main, R.id.no_live_content_text_view));
        list.performItemClick(null, 1, 1);
        // The player activity is built from the intent the row tap recorded, and setup() starts
        // playback.
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        android.widget.VideoView video = player.get().findViewById(R.id.video_view);
        assertEquals(AppRun.backend().url() + "/media/lap.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        // Pausing the player activity stops the video.
        player.pause();
        assertFalse(video.isPlaying());

        // a reload that finds no items clears the list
        JsonObject seed = AppRun.backend().seed();
        JsonElement items = seed.get("live_content_items");
        seed.add("live_content_items", new JsonArray());
        try {
            // Moving away to tab 3 and back makes the videos tab load again, now from the emptied
            // seed.
            pager.setCurrentItem(3);
            pager.setCurrentItem(4);
            AppRun.run(1500);
        } finally {
            seed.add("live_content_items", items);
        }
        assertEquals(0, list.getCount());
        assertTrue(visible(main, R.id.no_live_content_text_view));
    }

    @Test
    public void raceInfoRecreatedBeforeItsTabsLoadShowsThemOnceLoaded() throws Exception {
        // AppRun.drawer picks the row by its action template; the screen is recreated at once,
        // before the tabs have loaded.
        AppRun.drawer(main(), "eventInfo");
        controller.recreate();
        AppRun.run(2000);
        ViewPager pager = controller.get().findViewById(R.id.event_view_pager);
        // After recreation the new activity's pager still gets all five tabs once the data
        // arrives.
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void aVideoLinkOnTheInformationPagePlaysItsUrl() throws Exception {
        Activity main = main();
        drawer(main, "Information");
        for (android.app.Fragment page : main.getFragmentManager().getFragments()) {
            // Category 2 is the information page holding the video link; fragments with no
            // arguments or no view are skipped.
            if (page.getArguments() != null && page.getArguments().getInt("category-id") == 2 && page.getView() != null) {
                ListView list = page.getView().findViewById(R.id.information_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (AppRun.texts(list.getChildAt(i)).contains("Safety briefing")) {
                        list.performItemClick(list.getChildAt(i), i, i);
                    }
                }
            }
        }
        Activity player = next(main);
        assertTrue(player instanceof VideoPlayerActivity);
        android.widget.VideoView video = player.findViewById(R.id.video_view);
        assertEquals(AppRun.backend().url() + "/media/safety.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void videosWithoutLiveContentShowTheEmptyText() throws Exception {
        JsonObject seed = AppRun.backend().seed();
        JsonElement items = seed.get("live_content_items");
        seed.add("live_content_items", new JsonArray());
        try {
            Activity main = eventTab("Videos");
            assertTrue(visible(main, R.id.no_live_content_text_view));
        } finally {
            seed.add("live_content_items", items);
        }
    }

    @Test
    public void upcomingEventsAreListedByMonthWithATypeFilterSharedByTheTabs() throws Exception {
        Activity main = main();
        drawer(main, "Upcoming Events");
        ViewPager months = main.findViewById(R.id.upcoming_events_view_pager);
        assertEquals(6, months.getAdapter().getCount());
        // the race with the concert that evening, and the next race, each in the tab of its month as the stand-in moved their dates
        int race = AppRun.month("2026-12-20T13:00:00.000Z"), next = AppRun.month("2027-01-16T10:00:00.000Z");
        ListView list = AppRun.month(main, race).findViewById(R.id.upcoming_events_list_view);
        // The race month lists the race and the concert, plus the next race when it falls in the
        // same month: 3 rows then, otherwise 2.
        assertEquals(race == next ? 3 : 2, list.getCount());
        list.getChildAt(0).findViewById(R.id.scan_ticket_button).performClick();
        AppRun.run(500);
        assertEquals(ScanTicketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The Concerts filter leaves only the concert in the race month's list.
        tap(main, "Concerts");
        assertEquals(1, list.getCount());
        assertTrue(AppRun.texts(list).contains("Podium Night"));

        View tab = AppRun.month(main, next);
        // The filter applies to every month tab, so when the next race is in another month, its
        // tab shows the no-events text while Concerts is selected.
        assertEquals(AppRun.texts(tab).toString(), next != race, AppRun.texts(tab).contains(main.getString(R.string.fe_upcoming_no_events)));
        tap(main, main.getString(R.string.fe_upcoming_all_events));
        ListView nextList = tab.findViewById(R.id.upcoming_events_list_view);
        // After "all events" is selected again, the next race's tab lists the events, with the
        // endurance event last.
        assertEquals("Winter Endurance Cup", ((Event) nextList.getItemAtPosition(nextList.getCount() - 1)).getName());
    }

    @Test
    public void anUpcomingEventCardOpensItsDetailsWhereLoginShowsTheFriendsAttendingAndBuyOpensTheWebPage() throws Exception {
        Activity main = main();
        drawer(main, "Upcoming Events");
        tap(main, "Grand Prix of the Coast");
        AppRun.run(1500);
        View details = main.getFragmentManager().findFragmentById(R.id.fe_main_activity_content_layout).getView();
        assertTrue(AppRun.texts(details).toString(), AppRun.texts(details).contains(main.getString(R.string.fe_event_see_your_friends_label)));
        assertTrue(details.findViewById(R.id.login_button).isShown());
        // a social login links the account; the stand-in's linked accounts have a friend holding a ticket
        UiHelper.setStandInLogin(true, "40001", "Event Fan");
        details.findViewById(R.id.login_button).performClick();
        AppRun.run(3000);
        // After login the friends section shows the count and the friend's name, and the login
        // button is hidden.
        assertTrue(AppRun.texts(details).toString(), AppRun.texts(details).containsAll(List.of("1 friends attending", "Ana Silva")));
        assertFalse(details.findViewById(R.id.login_button).isShown());

        details.findViewById(R.id.buy_ticket_button).performClick();
        Activity web = next(main);
        assertTrue(web instanceof WebViewActivity);
        // The web page takes its title from the upcoming-events screen, and loads the seed's /buy
        // URL from the backend.
        assertEquals(main.getString(R.string.fe_upcoming_title), web.getTitle().toString());
        WebView webView = web.findViewById(R.id.rulesAndConditionsWebView);
        assertEquals(AppRun.backend().url() + "/buy", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theWebPageShowsTheLoadingOverlayUntilEveryStartedLoadFinishes() throws Exception {
        Activity startup = AppRun.launch();
        // about:blank keeps the page from loading anything real, so only the load callbacks called
        // below drive the overlay.
        Intent intent = new Intent(startup, WebViewActivity.class).putExtra("url", "about:blank");
        Activity web = AppRun.start(intent);
        android.webkit.WebViewClient client = shadowOf((WebView) web.findViewById(R.id.rulesAndConditionsWebView)).getWebViewClient();
        client.onPageStarted(null, "a", null);
        client.onPageStarted(null, "b", null);
        // One of the two loads has finished, so the overlay must stay up until the second one
        // ends.
        client.onPageFinished(null, "a");
        assertTrue(visible(web, R.id.loading_layout));
        client.onPageFinished(null, "b");
        assertFalse(visible(web, R.id.loading_layout));
    }
}
