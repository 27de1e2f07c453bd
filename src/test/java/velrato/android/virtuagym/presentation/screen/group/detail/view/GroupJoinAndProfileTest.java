package velrato.android.virtuagym.presentation.screen.group.detail.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.vision.barcode.Barcode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity;
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity;
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.common.domain.model.group.Group;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity;
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity;
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A logged-in club member, against the backend stand-in, opens a group and joins it, and opens another
 * member's profile with its followers and followings, comments on and likes her update and sees the likers,
 * searches members and groups, opens the notifications to their targets, and scans a code that the platform
 * maps to an activity; the group, the users, their updates, the notifications, the activity and the mapping are
 * the platform's content.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the scan, last: its home screen's sync outlives it
public class GroupJoinAndProfileTest {

    private static final String EMAIL = "club.member@mail.example";
    private static final String PASSWORD = "secret123";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + GroupJoinAndProfileTest.class.getSimpleName());
        new File(content, "user/901").mkdirs();
        new File(content, "activity").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"firstname\":\"Mia\",\"user_displayname\":\"Mia Member\",\"club_ids\":[7],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]},"
                + "{\"id\":901,\"user_id\":901,\"user_displayname\":\"Rita Runner\",\"nr_followers\":1,\"nr_following\":1,\"privacy_contact\":true},"
                + "{\"id\":904,\"user_id\":904,\"user_displayname\":\"Sam Swimmer\"}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "group.json"), "[{\"id\":5,\"group_id\":5,\"name\":\"Morning Runners\",\"descr\":\"We run at 7\","
                + "\"club_id\":\"7\",\"nr_members\":2,\"joined\":false,\"joinable\":false,\"pending_invitation\":false},"
                + "{\"id\":6,\"group_id\":6,\"name\":\"Evening Swimmers\",\"descr\":\"We swim at 8\","
                + "\"club_id\":\"7\",\"nr_members\":1,\"joined\":false,\"joinable\":false,\"pending_invitation\":false},"
                + "{\"id\":8,\"group_id\":8,\"name\":\"Lunch Lifters\",\"descr\":\"Open to all\","
                + "\"club_id\":\"7\",\"nr_members\":3,\"joined\":false,\"joinable\":true,\"pending_invitation\":false}]");
        write(new File(content, "user/901/followers.json"), "[{\"user_id\":902,\"user_displayname\":\"Fay Follower\"}]");
        write(new File(content, "user/901/following.json"), "[{\"user_id\":903,\"user_displayname\":\"Gus Guide\"}]");
        write(new File(content, "user/901/updates.json"), "[{\"update_id\":77,\"user_id\":901,\"user_displayname\":\"Rita Runner\","
                + "\"message\":\"Ran 10 km today\",\"timestamp\":1700000000,\"comments_allowed\":true}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\"}]");
        write(new File(content, "notifications.json"), "[{\"guid\":\"n1\",\"text\":\"You were invited to Morning Runners\","
                + "\"image\":\"\",\"deeplink\":\"virtuagym://app/fitness/group/5\",\"timestamp\":1700000000000}]");
        write(new File(content, "mapping.json"), "[{\"external_id\":\"DOOR-4\",\"type\":\"activity\",\"id\":5}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aPublicGroupOffersAMemberWhoHasNotJoinedItItsJoinButton() throws Exception {
        Virtuagym app = logIn();

        Intent groupIntent = new Intent(app, GroupDetailActivity.class).putExtra("extra_group_id", 8);
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class, groupIntent).setup().visible().get();
        waitFor(() -> "Lunch Lifters".equals(String.valueOf(group.getSupportActionBar().getTitle())));
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_join_button).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.group_post_button).getVisibility());
    }

    @Test
    public void aMemberWithoutJoinedGroupsSeesTheOtherGroupsWithoutTheLoader() throws Exception {
        logIn();

        GroupOverviewActivity overview = Robolectric.buildActivity(GroupOverviewActivity.class).setup().visible().get();
        waitFor(() -> shows(overview, "Morning Runners"));
        assertNotEquals(View.VISIBLE, overview.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void memberJoinsAndLeavesAGroupAndSeesAProfileWithItsFollowersAndFollowings() throws Exception {
        Virtuagym app = logIn();

        // the group's detail, as Navigator.openGroupDetail opens it, and its join button
        Intent groupIntent = new Intent(app, GroupDetailActivity.class).putExtra("extra_group_id", 5);
        ActivityController<GroupDetailActivity> groupScreen = Robolectric.buildActivity(GroupDetailActivity.class, groupIntent).setup().visible();
        GroupDetailActivity group = groupScreen.get();
        waitFor(() -> "Morning Runners".equals(String.valueOf(group.getSupportActionBar().getTitle())));
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_join_button).getVisibility());
        Finger.tap(group.findViewById(R.id.group_join_button));
        waitFor(() -> CoachingAccessLoginTest.stored("group/5/join").contains("\"join\":1"));
        assertEquals(View.GONE, group.findViewById(R.id.group_join_button).getVisibility());
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_leave_button).getVisibility());
        // the header's member count opens the group's member list
        RecyclerView list = group.findViewById(R.id.list);
        Finger.tap(list.getChildAt(0).findViewById(R.id.group_member_count));
        Intent members = next(app);
        assertEquals(GroupMembersActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(5, ((Group) members.getSerializableExtra("extra_remote")).getRemoteId());
        Robolectric.buildActivity(GroupMembersActivity.class, members).setup().visible();
        // left again with the leave button, the screen offers Join, not Leave and Post
        Finger.tap(group.findViewById(R.id.group_leave_button));
        waitFor(() -> CoachingAccessLoginTest.stored("group/5/join").contains("\"join\":0"));
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_join_button).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.group_leave_button).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.group_post_button).getVisibility());
        // left, the group stops reloading on every sync's end (SyncBus is static: later tests' syncs too)
        groupScreen.pause();

        // a member's profile, as Navigator.openUserProfile opens it, then its followers and followings
        UserProfileActivity profile = openProfile(app);
        Finger.tap(profile.findViewById(R.id.followers_holder));
        assertTrue(opens(app, UserFollowersActivity.class, "Fay Follower"));
        Finger.tap(profile.findViewById(R.id.following_holder));
        assertTrue(opens(app, UserFollowingsActivity.class, "Gus Guide"));
    }

    @Test
    public void memberScansACodeThatTheMappingResolvesAndTheActivityOpens() throws Exception {
        Virtuagym app = logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();

        // the scanner, as Navigator.openQrCapture opens it, gets the code from its tracker three times, as the
        // barcode detector hands it on
        Intent scan = new Intent(app, QrCaptureActivity.class).putExtra("extra_timestamp", Timestamp.Factory.now());
        QrCaptureActivity capture = Robolectric.buildActivity(QrCaptureActivity.class, scan).setup().visible().get();
        Barcode code = new Barcode();
        code.format = Barcode.QR_CODE;
        code.rawValue = "DOOR-4";
        for (int i = 0; i < 3; i++) {
            capture.new MyQrCodeTracker().onUpdate(null, code);
        }
        waitFor(capture::isFinishing);
        assertEquals(1, shadowOf(capture).getResultCode());
        assertEquals("5", shadowOf(capture).getResultIntent().getStringExtra("extra_qr_content"));

        // the home screen hands the result to its QrScannerResultHandler, which opens the activity's detail
        shadowOf(home).callOnActivityResult(5, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        boolean[] opened = {false};
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            opened[0] |= next != null && next.getComponent() != null
                    && ActivityDetailActivity.class.getName().equals(next.getComponent().getClassName());
            return opened[0];
        });
        close(home);
    }

    @Test
    public void memberCommentsAndLikesAStreamItemAndSeesTheLikersOfAProfile() throws Exception {
        Virtuagym app = logIn();

        // another member's update on her profile, opened from its card; the member comments, likes the comment
        // and the update
        StreamItemDetailActivity detail = openUpdate(app, openProfile(app));
        assertTrue(detail.findViewById(R.id.send_comment_button).getHeight() > 0);
        ((EditText) detail.findViewById(R.id.send_comment_text)).setText("Well done");
        Finger.tap(detail.findViewById(R.id.send_comment_button));
        waitFor(() -> CoachingAccessLoginTest.stored("update/77/comments").contains("Well done") && shows(detail, "Well done"));
        Finger.tap(row(find(detail, "Well done")).findViewById(R.id.like_touch_area));
        Finger.tap(card(find(detail, "Ran 10 km today")).findViewById(R.id.like_touch_area));
        waitFor(() -> CoachingAccessLoginTest.stored("update/77/likes").contains("Mia Member")
                && CoachingAccessLoginTest.stored("update/77/comments").contains("\"nr_likes\":1"));

        // opened again from the profile, the update shows the comment and both likes
        StreamItemDetailActivity again = openUpdate(app, openProfile(app));
        waitFor(() -> shows(again, "Well done"));
        assertEquals("1", ((TextView) row(find(again, "Well done")).findViewById(R.id.number_of_likes)).getText().toString());
        assertEquals("1", ((TextView) card(find(again, "Ran 10 km today")).findViewById(R.id.number_of_likes)).getText().toString());

        // the member likes the profile, and its likers, opened from the header, show the member
        UserProfileActivity profile = openProfile(app);
        Finger.tap(profile.findViewById(R.id.like_icon));
        waitFor(() -> CoachingAccessLoginTest.stored("user/901/likes").contains("Mia Member"));
        Finger.tap(profile.findViewById(R.id.likes_holder));
        assertTrue(opens(app, UserLikersActivity.class, "Mia Member"));
    }

    @Test
    public void memberFindsUsersAndGroupsAndOpensAResult() throws Exception {
        Virtuagym app = logIn();

        // the member search, as the community tab opens it (Navigator.openSearchUsers); a found member opens
        Intent usersIntent = new Intent(app, SearchUsersActivity.class).putExtra("extra_return_user_as_result", false);
        SearchUsersActivity users = Robolectric.buildActivity(SearchUsersActivity.class, usersIntent).setup().visible().get();
        ((EditText) users.findViewById(R.id.search_bar).findViewById(R.id.search)).setText("rita");
        // the answer to "rita", not the one to the empty query that the screen asks as it opens (Sam Swimmer too)
        waitFor(() -> shows(users, "Rita Runner") && find(users, "Sam Swimmer") == null);
        Finger.tap(row(find(users, "Rita Runner")).findViewById(R.id.root));
        Intent profile = next(app);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(901, profile.getIntExtra("extra_user_id", 0));

        // the group search, from the group overview's search; a found group comes back to it and opens
        GroupOverviewActivity overview = Robolectric.buildActivity(GroupOverviewActivity.class).setup().visible().get();
        shadowOf(overview).clickMenuItem(R.id.search);
        Intent searchIntent = next(app);
        SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class, searchIntent).setup().visible().get();
        ((EditText) search.findViewById(R.id.search_bar).findViewById(R.id.search)).setText("morning");
        // the answer to "morning", not the one to the empty query that the screen asks as it opens (Evening Swimmers too)
        waitFor(() -> shows(search, "Morning Runners") && find(search, "Evening Swimmers") == null);
        Finger.tap(row(find(search, "Morning Runners")));
        waitFor(search::isFinishing);
        shadowOf(overview).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent group = next(app);
        assertEquals(GroupDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(5, group.getIntExtra("extra_group_id", 0));
    }

    @Test
    public void memberRefreshesTheNotificationsAndATapOpensItsTarget() throws Exception {
        Virtuagym app = logIn();

        // the notification center, as the home header opens it, pulled to refresh: the platform's notification
        ActivityController<NotificationCenterActivity> controller =
                Robolectric.buildActivity(NotificationCenterActivity.class).setup().visible();
        NotificationCenterActivity center = controller.get();
        SwipeRefreshLayout refresh = center.findViewById(R.id.swipe_refresh);
        pull(refresh);
        waitFor(() -> shows(center, "You were invited to Morning Runners"));

        // a tap opens the group of its deep link
        Finger.tap(row(find(center, "You were invited to Morning Runners")));
        Intent target = next(app);
        assertEquals(GroupDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(5, target.getIntExtra("extra_group_id", 0));

        // back on the center, a notification that the platform sends since then shows on the next refresh
        controller.pause().resume();
        Request post = new Request.Builder().url("https://api.fitplatform.example/api/v1/notifications")
                .put(RequestBody.create("{\"guid\":\"n2\",\"text\":\"A new class is on the schedule\",\"image\":\"\","
                        + "\"deeplink\":\"virtuagym://app/fitness/group/5\",\"timestamp\":1700000100000}", MediaType.get("application/json")))
                .build();
        new OkHttpClient().newCall(post).execute().close();
        pull(refresh);
        waitFor(() -> shows(center, "A new class is on the schedule"));
    }

    /** A pull to refresh: the spinner shows and the layout's listener is called, as at the end of the gesture. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        refresh.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Signs the member up (once per stand-in) and logs in on the access screen, which syncs the platform's content. */
    private static Virtuagym logIn() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = CoachingAccessLoginTest.signUpAndLogIn(app, EMAIL, PASSWORD);
        shadowOf(app).clearNextStartedActivities();
        close(access);
        return app;
    }

    /** The screen's window removed, as when it is gone: its blurred views draw no more in the next test. */
    private static void close(Activity screen) {
        screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
    }

    /** Another member's profile, as Navigator.openUserProfile opens it. */
    private static UserProfileActivity openProfile(Virtuagym app) throws Exception {
        Intent intent = new Intent(app, UserProfileActivity.class).putExtra("extra_user_id", 901);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().visible().get();
        waitFor(() -> shows(profile, "Rita Runner") && profile.findViewById(R.id.followers_holder) != null);
        return profile;
    }

    /** The update's card on the profile tapped, and the stream item's detail that it opens. */
    private static StreamItemDetailActivity openUpdate(Virtuagym app, UserProfileActivity profile) throws Exception {
        // scrolled down to the updates, below the header
        waitFor(() -> profile.adapter.getItemCount() > 1);
        profile.getListView().scrollToPosition(profile.adapter.getItemCount() - 1);
        waitFor(() -> shows(profile, "Ran 10 km today"));
        Finger.tap(card(find(profile, "Ran 10 km today")));
        Intent next = shadowOf(app).getNextStartedActivity();
        StreamItemDetailActivity detail = Robolectric.buildActivity(StreamItemDetailActivity.class, next).setup().visible().get();
        waitFor(() -> shows(detail, "Ran 10 km today"));
        return detail;
    }

    /** The next activity that the app starts, once its main thread has handled the click. */
    private static Intent next(Virtuagym app) throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static View card(View inside) {
        return inside.getId() == R.id.card ? inside : card((View) inside.getParent());
    }

    /** The list row that holds the view. */
    public static View row(View inside) {
        return inside.getParent() instanceof RecyclerView ? inside : row((View) inside.getParent());
    }

    private static boolean opens(Virtuagym app, Class<? extends Activity> type, String name) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(type, next).setup().visible().get();
        waitFor(() -> shows(list, name));
        return true;
    }

    private static boolean shows(Activity activity, String text) {
        View view = find(activity, text);
        return view != null && view.isShown();
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The text view below view that shows text (not an input field), or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
