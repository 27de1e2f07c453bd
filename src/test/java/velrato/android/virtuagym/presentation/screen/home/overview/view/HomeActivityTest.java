package velrato.android.virtuagym.presentation.screen.home.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupJoinAndProfileTest;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType;
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.CoachClientsBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivityTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The home screen's tabs, each opened with the platform's content that the login synced, the group overview that the
 * community tab's groups card opens, its stream filter and the composer that its compose item opens (a post to the own
 * stream, one to a group, the own stream after a group pick), and the navigation button's items, against the backend
 * stand-in.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the home's blur draws the whole screen at each frame: legacy drawing kept a description of it, ever longer
public class HomeActivityTest {

    private static final String EMAIL = "home.coach@mail.example";

    private static BackendStandIn backend;

    /** The home that the test opened with the client picked (null when it opened none). */
    private static ActivityController<HomeActivity> opened;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + HomeActivityTest.class.getSimpleName());
        new File(content, "activity").mkdirs();
        new File(content, "challenge").mkdirs();
        new File(content, "club/7/coach/77").mkdirs();
        new File(content, "user/42").mkdirs();
        new File(content, "user/902").mkdirs();
        new File(content, "group/5").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"id\":77,\"firstname\":\"Hal\",\"club_ids\":[7],\"coach_club_ids\":[7],"
                + "\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "group.json"), "[{\"id\":5,\"group_id\":5,\"name\":\"Morning Runners\",\"descr\":\"We run at 7\","
                + "\"club_id\":\"7\",\"nr_members\":2,\"joined\":true,\"joinable\":true,\"pending_invitation\":false,\"allowed_to_post\":true},"
                + "{\"id\":6,\"group_id\":6,\"name\":\"Evening Swimmers\",\"descr\":\"We swim at 8\",\"club_id\":\"7\",\"nr_members\":4,\"joined\":false,"
                + "\"joinable\":true,\"pending_invitation\":false}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\",\"addable\":1,"
                + "\"searchfield\":\"push-up\",\"thumb\":\"push-up.jpg\"}]");
        long now = System.currentTimeMillis() / 1000;
        // the stream of the coach's community tab: that of the selected client (UserDetails.userId), Tom, with his own
        // update and one posted in a group, and the stream of Rita, whom he follows, with her update of two hours ago
        write(new File(content, "user/42/updates.json"), "[{\"update_id\":77,\"user_id\":42,\"user_displayname\":\"Tom Tak\","
                + "\"message\":\"Squats with my coach\",\"timestamp\":1700000050},{\"update_id\":79,\"user_id\":903,\"group_id\":5,"
                + "\"user_displayname\":\"Gus Guide\",\"message\":\"Morning run at 7 tomorrow\",\"timestamp\":1700000100}]");
        // the group's stream, with two older messages
        write(new File(content, "group/5/messages.json"), "[{\"message_id\":51,\"user_id\":903,\"user_displayname\":\"Gus Guide\","
                + "\"message\":\"Hill sprints on Friday\",\"timestamp\":1700000000},{\"message_id\":52,\"user_id\":903,"
                + "\"user_displayname\":\"Gus Guide\",\"message\":\"New route along the river\",\"timestamp\":1700000200}]");
        write(new File(content, "user/42/following.json"), "[{\"user_id\":902,\"user_displayname\":\"Rita Runner\"}]");
        write(new File(content, "user/902/updates.json"), "[{\"update_id\":78,\"user_id\":902,\"user_displayname\":\"Rita Runner\","
                + "\"message\":\"Ran 10 km today\",\"timestamp\":" + (now - 7200) + "}]");
        write(new File(content, "challenge/search.json"), "[{\"id\":31,\"challenge_id\":31,\"club_id\":7,\"name\":\"Spring Steps\","
                + "\"type\":\"steps\",\"is_pro_only\":0,\"start_timestamp\":" + (now - 86400) + ",\"end_timestamp\":" + (now + 864000) + "}]");
        write(new File(content, "club/7/coach/77/clients.json"), "[{\"member_id\":31,\"user_id\":42,\"club_id\":7,"
                + "\"firstname\":\"Tom\",\"lastname\":\"Tak\",\"email\":\"tom@mail.example\",\"gender\":\"m\"}]");
        backend = BackendStandIn.start(443, content);
    }

    /**
     * The home that the test opened is left (paused), as a user leaves it: its community presenter stops listening to the
     * stream filter's bus, which every home shares, so a filter that a later test picks (or its rows bind) reloads no
     * earlier test's stream.
     */
    @After
    public void leaveTheHome() {
        if (opened != null) {
            opened.pause();
            opened = null;
        }
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void eachTabOpensWithThePlatformsContent() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        // the coach picks a client on the coach home: the My plan tab's cards show that client's plan and challenges
        HomeActivity home = openTheHomeWithTheClientPicked();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);

        // explore (the platform's activities and challenges), my plan, (the button's place), community (its groups
        // card, with the group the user joined, and the stream below it), me (the club): each tab tapped shows its content
        String[][] shown = {{"Push-up", "Spring Steps"}, {"Greeting Hal"}, {},
                {"Morning Runners", home.getString(R.string.group_card_item_more_title), "Ran 10 km today"}, {"Settings", "Harbour Gym"}};
        for (int tab = 0; tab < shown.length; tab++) {
            if (tab != 2) {
                Finger.tap(tabs.getViewAtPosition(tab));
            }
            boolean community = tab == 3;
            for (String text : shown[tab]) {
                waitFor(() -> (community ? streamTexts(home) : texts(shownTab(home), new ArrayList<>())).contains(text));
            }
            // explore, my plan and me: each card that the tab shows is scrolled to and tapped
            NestedScrollView scroll = tab == 2 || tab == 3 ? null : shownTab(home).findViewById(R.id.scroll_view);
            int tapped = 0;
            for (int card = 0; scroll != null && card < ((ViewGroup) scroll.getChildAt(0)).getChildCount(); card++) {
                View view = ((ViewGroup) scroll.getChildAt(0)).getChildAt(card);
                if (view.getVisibility() == View.VISIBLE) {
                    scroll.scrollTo(0, view.getTop());
                    Finger.tap(view);
                    tapped++;
                }
            }
            assertTrue("no card tapped on tab " + tab, scroll == null || tapped > 0);
        }

        // the Me header's picture (the picked client's), sized while no image has loaded, opens the client's profile
        Finger.tap(tabs.getViewAtPosition(4));
        View header = shownTab(home).findViewById(R.id.me_profile_header);
        ((NestedScrollView) shownTab(home).findViewById(R.id.scroll_view)).scrollTo(0, header.getTop());
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(header.findViewById(R.id.user_profile_image));
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(42, profile.getIntExtra("extra_user_id", 0));

        // the Me tab's club card: the club's name, read beside its round icon, is tapped and opens the club
        View club = shownTab(home).findViewById(R.id.club_account_view);
        ((NestedScrollView) shownTab(home).findViewById(R.id.scroll_view)).scrollTo(0, club.getTop());
        assertEquals("Harbour Gym", CoachHomeAccountFragmentTest.readBesideTheIcon(club, R.id.club_name, R.id.club_icon_background));
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(club.findViewById(R.id.club_name));
        assertEquals(ClubDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the Me tab's history card: its overflow menu's options read their periods, and "4 weeks" shows the last four weeks
        View history = shownTab(home).findViewById(R.id.history_card);
        ((NestedScrollView) shownTab(home).findViewById(R.id.scroll_view)).scrollTo(0, history.getTop());
        Finger.tap(history.findViewById(R.id.overflow_menu));
        ViewGroup periods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("7 days", ((TextView) periods.getChildAt(0)).getText().toString());
        assertEquals("4 weeks", ((TextView) periods.getChildAt(1)).getText().toString());
        Finger.tap(periods.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list reports the tap after the row's pressed state
        String fourWeeks = home.getResources().getQuantityString(R.plurals.x_weeks, 4, 4);
        waitFor(() -> fourWeeks.contentEquals(((TextView) history.findViewById(R.id.period_text)).getText()));

        // the groups card's more tile opens the group overview, which lists the joined group and the other one
        tabs.setCurrentItem(3);
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(GroupJoinAndProfileTest.row(GroupJoinAndProfileTest.find(shownTab(home), home.getString(R.string.group_card_item_more_title))));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupOverviewActivity.class.getName(), next.getComponent().getClassName());
        GroupOverviewActivity overview = Robolectric.buildActivity(GroupOverviewActivity.class, next).setup().visible().get();
        waitFor(() -> texts(overview.findViewById(R.id.recycler_view), new ArrayList<>()).containsAll(List.of("Morning Runners", "Evening Swimmers")));
    }

    @Test
    public void theNavigationButtonShowsItsItemsAndATappedItemOpensItsScreen() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        waitFor(() -> ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getItemsCount() == 5);

        // (Scan QR is listed only where the barcode detector is operational, which it is not on this host)
        // each item, the last one too, is tapped on the opened menu and opens its screen
        ViewGroup items = home.findViewById(R.id.navigation_list);
        Finger.tap(home.findViewById(R.id.fab_button));
        waitFor(() -> items.getChildCount() > 0 && items.getChildAt(0).findViewById(R.id.card).getHeight() > 0);
        int count = items.getChildCount();
        for (int item = 0; item < count; item++) {
            if (item > 0) {
                Finger.tap(home.findViewById(R.id.fab_button));
                waitFor(() -> items.getChildCount() == count && items.getChildAt(0).findViewById(R.id.card).getHeight() > 0);
            }
            View card = items.getChildAt(item).findViewById(R.id.card);
            String title = ((TextView) card.findViewById(R.id.navigation_title)).getText().toString();
            shadowOf(app).clearNextStartedActivities();
            Finger.tap(card);
            assertNotNull(title + " opens nothing", shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void leavingTheMeTabOpensNoDialogWithOrWithoutASelectedClient() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app, EMAIL, CoachingAccessLoginTest.PASSWORD);
        Intent coachHome = shadowOf(app).getNextStartedActivity();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        AHBottomNavigation tabs = controller.get().findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() == 5);
        tabs.setCurrentItem(4);
        Dialog before = ShadowDialog.getLatestDialog();
        controller.pause();
        assertSame(before, ShadowDialog.getLatestDialog());

        // the coach picks a client on the coach home; back on the Me tab the client's progress card shows
        pickTheClient(coachHome);
        controller.resume();
        View card = shownTab(controller.get()).findViewById(R.id.progress_card);
        waitFor(() -> card.isShown() && texts(card, new ArrayList<>()).contains(app.getString(R.string.weight)));
        before = ShadowDialog.getLatestDialog();
        controller.pause();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theMeHeadersBellShowsTheUnreadCountAndOpensTheNotificationCentre() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = CoachingAccessLoginTest.signUpAndLogIn(app, EMAIL, CoachingAccessLoginTest.PASSWORD);
        // the notification sync (as the notification centre's refresh enqueues it): its first download marks what it
        // finds as seen, a notification that the platform sends after it is unread
        ProgressOverviewActivityTest.sync(access, app, FitnessSyncWorkerType.NOTIFICATION_SYNC);
        new OkHttpClient().newCall(new Request.Builder().url("https://api.fitplatform.example/api/v1/notifications")
                .put(RequestBody.create("{\"guid\":\"n1\",\"text\":\"Tom logged a workout\",\"image\":\"\","
                        + "\"deeplink\":\"virtuagym://app/fitness/group/5\",\"timestamp\":1700000000000}", MediaType.get("application/json")))
                .build()).execute().close();
        ProgressOverviewActivityTest.sync(access, app, FitnessSyncWorkerType.NOTIFICATION_SYNC);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() == 5);
        tabs.setCurrentItem(4);
        View header = shownTab(home).findViewById(R.id.me_profile_header);
        TextView badge = header.findViewById(R.id.notification_badge);
        waitFor(() -> badge.isShown() && "1".equals(badge.getText().toString()) && header.findViewById(R.id.notification_icon).isShown());

        shadowOf(app).clearNextStartedActivities();
        Finger.tap(header.findViewById(R.id.notification_icon));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());
        NotificationCenterActivity center = Robolectric.buildActivity(NotificationCenterActivity.class, next).setup().visible().get();
        waitFor(() -> texts(center.getWindow().getDecorView(), new ArrayList<>()).contains("Tom logged a workout"));
    }

    @Test
    public void theCommunityFiltersRowsShowTheirStreams() throws Exception {
        HomeActivity home = openTheCommunityTab();
        // Your updates shows the client's own update, Following that of the user he follows, Groups the one posted in
        // a group (and the joined group's messages): each without the others
        List<String> updates = List.of("Squats with my coach", "Ran 10 km today", "Morning run at 7 tomorrow");
        for (int row = 1; row <= 3; row++) {
            pickTheStream(home, row);
            String update = updates.get(row - 1);
            waitFor(() -> streamTexts(home).stream().filter(updates::contains).collect(Collectors.toList()).equals(List.of(update)));
        }
    }

    @Test
    public void theStreamRowsShowWhenTheirUpdateWasPosted() throws Exception {
        HomeActivity home = openTheCommunityTab();
        // Rita's row reads the time of her update, posted two hours ago, under her name
        View row = GroupJoinAndProfileTest.row(GroupJoinAndProfileTest.find(shownTab(home), "Ran 10 km today"));
        assertEquals(List.of("Rita Runner", "2 hr. ago"), texts(row, new ArrayList<>()).subList(0, 2));
    }

    @Test
    public void theComposeItemOpensTheComposerWhosePostGoesToTheOwnStream() throws Exception {
        HomeActivity home = openTheCommunityTab();
        ComposePostActivity composer = openTheComposer(home);
        // the post's target list: the own stream, a member, a group; the own stream is picked
        Finger.tap(composer.findViewById(R.id.to_spinner));
        ViewGroup targets = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("My stream", "A member…", "A group…"), texts(targets, new ArrayList<>()));
        CoachClientsBackendTest.tapListRow(targets.getChildAt(0));
        send(composer, "Leg day done");
        // the own stream of the coach's selected client, Tom, which the home shows again with the post on top
        assertTrue(CoachingAccessLoginTest.stored("user/42/message").contains("Leg day done"));
        shadowOf(home).receiveResult(composer.getIntent(), shadowOf(composer).getResultCode(), shadowOf(composer).getResultIntent());
        waitFor(() -> streamTexts(home).contains("Leg day done"));
    }

    @Test
    public void theComposersGroupRowPicksTheGroupThatThePostGoesTo() throws Exception {
        HomeActivity home = openTheCommunityTab();
        ComposePostActivity composer = openTheComposer(home);
        pickTheGroup(composer);
        send(composer, "Who runs on Sunday?");
        assertTrue(CoachingAccessLoginTest.stored("group/5/message").contains("Who runs on Sunday?"));
        // the group's stream, opened from the groups card, shows the post as its first row (below the group's
        // header), above the older messages
        GroupDetailActivity group = CoachClientsBackendTest.openedBy(GroupJoinAndProfileTest.row(
                GroupJoinAndProfileTest.find(shownTab(home), "Morning Runners")), GroupDetailActivity.class);
        RecyclerView list = group.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 1 && GroupJoinAndProfileTest.find(list.getChildAt(1), "Who runs on Sunday?") != null);
        assertNotNull(GroupJoinAndProfileTest.find(list.getChildAt(2), "New route along the river"));
        // the home's Groups filter lists the post too, newest first, above the group's messages and the update posted
        // in the group
        pickTheStream(home, 3);
        List<String> groups = List.of("Who runs on Sunday?", "New route along the river", "Morning run at 7 tomorrow", "Hill sprints on Friday");
        waitFor(() -> streamTexts(home).stream().filter(groups::contains).collect(Collectors.toList()).equals(groups));
    }

    @Test
    public void theComposersMyStreamRowAfterAGroupPickPostsToTheOwnStream() throws Exception {
        ComposePostActivity composer = openTheComposer(openTheCommunityTab());
        pickTheGroup(composer);
        // the picked group heads the target list; My stream, below it, is the client's own stream again
        Finger.tap(composer.findViewById(R.id.to_spinner));
        ViewGroup targets = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("Morning Runners", "My stream", "A member…", "A group…"), texts(targets, new ArrayList<>()));
        CoachClientsBackendTest.tapListRow(targets.getChildAt(1));
        send(composer, "Rest day today");
        assertTrue(CoachingAccessLoginTest.stored("user/42/message").contains("Rest day today"));
    }

    /** The compose item's filter, opened by its title, lists the four streams: the row tapped picks its stream. */
    private static void pickTheStream(HomeActivity home, int row) throws Exception {
        Finger.tap(shownTab(home).findViewById(R.id.stream_title));
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("All updates", "Your updates", "Following", "Groups"), texts(rows, new ArrayList<>()));
        CoachClientsBackendTest.tapListRow(rows.getChildAt(row));
    }

    /** The post written in the composer and sent: the composer closes. */
    private static void send(ComposePostActivity composer, String post) throws Exception {
        ((EditText) composer.findViewById(R.id.post)).setText(post);
        Finger.tap(composer.findViewById(R.id.send));
        waitFor(composer::isFinishing);
    }

    /**
     * The composer's group row opens the group picker, which lists the group that the user may post in; the one
     * tapped heads the target list.
     */
    private static void pickTheGroup(ComposePostActivity composer) throws Exception {
        Finger.tap(composer.findViewById(R.id.to_spinner));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CoachClientsBackendTest.tapListRow(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(2));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SocialSearchActivity.class.getName(), pick.getComponent().getClassName());
        SocialSearchActivity groups = Robolectric.buildActivity(SocialSearchActivity.class, pick).setup().visible().get();
        waitFor(() -> GroupJoinAndProfileTest.find(groups.getWindow().getDecorView(), "Morning Runners") != null);
        Finger.tap(GroupJoinAndProfileTest.row(GroupJoinAndProfileTest.find(groups.getWindow().getDecorView(), "Morning Runners")));
        waitFor(groups::isFinishing);
        shadowOf(composer).receiveResult(pick, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        waitFor(() -> "Morning Runners".equals(String.valueOf(((Spinner) composer.findViewById(R.id.to_spinner)).getSelectedItem())));
    }

    /** The coach logs in and picks the client on the coach home: the launcher home, its five tabs shown. */
    private static HomeActivity openTheHomeWithTheClientPicked() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app, EMAIL, CoachingAccessLoginTest.PASSWORD);
        pickTheClient(shadowOf(app).getNextStartedActivity());
        opened = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        HomeActivity home = opened.get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() == 5);
        return home;
    }

    /** The coach logs in, picks the client and taps the community tab, which shows the client's stream. */
    private static HomeActivity openTheCommunityTab() throws Exception {
        HomeActivity home = openTheHomeWithTheClientPicked();
        Finger.tap(((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getViewAtPosition(3));
        waitFor(() -> streamTexts(home).contains("Ran 10 km today"));
        return home;
    }

    /** The texts of the community tab's list, its rows scrolled to one by one as a user reads them, then back on top. */
    private static List<String> streamTexts(HomeActivity home) {
        RecyclerView list = shownTab(home).findViewById(R.id.list);
        List<String> found = new ArrayList<>();
        for (int row = 0; list != null && row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            View shown = list.getLayoutManager().findViewByPosition(row);
            if (shown != null) {
                texts(shown, found);
            }
        }
        if (list != null) {
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found;
    }

    /** The compose item's words, tapped: the composer that they open. */
    private static ComposePostActivity openTheComposer(HomeActivity home) throws Exception {
        return CoachClientsBackendTest.openedBy(GroupJoinAndProfileTest.find(shownTab(home), home.getString(R.string.community_write_post)),
                ComposePostActivity.class);
    }

    /** The coach home's one client row tapped (the library tab's tip was seen once, as in CoachHomeActivityTest). */
    private static void pickTheClient(Intent coachHome) throws Exception {
        VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_library_enabled", false);
        RecyclerView clients = Robolectric.buildActivity(CoachHomeActivity.class, coachHome).setup().visible().get()
                .findViewById(R.id.coach_client_list);
        waitFor(() -> clients.getChildCount() == 1);
        Finger.tap(clients.getChildAt(0));
    }

    /** The view of the tab's page that the pager shows (its fragment is the one marked visible to the user). */
    private static View shownTab(HomeActivity home) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView();
            }
        }
        return new View(home);
    }

    /** The texts of the shown text views under the view, in order, added to found. */
    public static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
