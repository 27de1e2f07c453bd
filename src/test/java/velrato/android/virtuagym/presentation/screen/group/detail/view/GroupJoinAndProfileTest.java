package velrato.android.virtuagym.presentation.screen.group.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.submit;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.vision.barcode.Barcode;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioActivity;
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity;
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A logged-in club member, against the backend stand-in, opens a group and joins it, and opens another
 * member's profile with its followers and followings, and scans a code that the platform maps to an activity;
 * the group, the users, the activity and the mapping are the platform's content.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class GroupJoinAndProfileTest {

    private static final String EMAIL = "club.member@mail.example";
    private static final String PASSWORD = "secret123";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + GroupJoinAndProfileTest.class.getSimpleName());
        new File(content, "user/901").mkdirs();
        new File(content, "activity").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"firstname\":\"Mia\",\"club_ids\":[7],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]},"
                + "{\"id\":901,\"user_id\":901,\"user_displayname\":\"Rita Runner\",\"nr_followers\":1,\"nr_following\":1}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "group.json"), "[{\"id\":5,\"group_id\":5,\"name\":\"Morning Runners\",\"descr\":\"We run at 7\","
                + "\"club_id\":\"7\",\"nr_members\":2,\"joined\":false,\"joinable\":false,\"pending_invitation\":false}]");
        write(new File(content, "user/901/followers.json"), "[{\"user_id\":902,\"user_displayname\":\"Fay Follower\"}]");
        write(new File(content, "user/901/following.json"), "[{\"user_id\":903,\"user_displayname\":\"Gus Guide\"}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\"}]");
        write(new File(content, "mapping.json"), "[{\"external_id\":\"DOOR-4\",\"type\":\"activity\",\"id\":5}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void memberJoinsAGroupAndSeesAProfileWithItsFollowersAndFollowings() throws Exception {
        Virtuagym app = logIn();

        // the group's detail, as Navigator.openGroupDetail opens it, and its join button
        Intent groupIntent = new Intent(app, GroupDetailActivity.class).putExtra("extra_group_id", 5);
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class, groupIntent).setup().visible().get();
        waitFor(() -> "Morning Runners".equals(String.valueOf(group.getSupportActionBar().getTitle())));
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_join_button).getVisibility());
        group.findViewById(R.id.group_join_button).performClick();
        waitFor(() -> CoachingAccessLoginTest.stored("group/5/join").contains("\"join\":1"));
        assertEquals(View.GONE, group.findViewById(R.id.group_join_button).getVisibility());
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_leave_button).getVisibility());

        // a member's profile, as Navigator.openUserProfile opens it, then its followers and followings
        Intent profileIntent = new Intent(app, UserProfileActivity.class).putExtra("extra_user_id", 901);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, profileIntent).setup().visible().get();
        waitFor(() -> shows(profile, "Rita Runner") && profile.findViewById(R.id.followers_holder) != null);
        profile.findViewById(R.id.followers_holder).performClick();
        assertTrue(opens(app, UserFollowersActivity.class, "Fay Follower"));
        profile.findViewById(R.id.following_holder).performClick();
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
    }

    /** Signs the member up (once per stand-in) and logs in on the access screen, which syncs the platform's content. */
    private static Virtuagym logIn() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = CoachingAccessLoginTest.openAccessScreen(app);
        access.presenter.emailAccessRequester.signUp(EMAIL, PASSWORD, false).toBlocking().value();
        submit(access, R.id.login_button, EMAIL, PASSWORD);
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && IxvoRioActivity.class.getName().equals(next.getComponent().getClassName());
        });
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    private static boolean opens(Virtuagym app, Class<? extends Activity> type, String name) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(type, next).setup().visible().get();
        waitFor(() -> shows(list, name));
        return true;
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
