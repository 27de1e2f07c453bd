package velrato.android.virtuagym.presentation.screen.home.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioActivity;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivityTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The home screen's tabs, each opened with the platform's content that the login synced, against the backend stand-in. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HomeActivityTest {

    private static final String EMAIL = "home.coach@mail.example";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + HomeActivityTest.class.getSimpleName());
        new File(content, "activity").mkdirs();
        new File(content, "challenge").mkdirs();
        new File(content, "club/7/coach/77").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"id\":77,\"firstname\":\"Hal\",\"club_ids\":[7],\"coach_club_ids\":[7],"
                + "\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "group.json"), "[{\"id\":5,\"group_id\":5,\"name\":\"Morning Runners\",\"descr\":\"We run at 7\","
                + "\"club_id\":\"7\",\"nr_members\":2,\"joined\":true,\"joinable\":true,\"pending_invitation\":false}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\",\"addable\":1,"
                + "\"searchfield\":\"push-up\",\"thumb\":\"push-up.jpg\"}]");
        long now = System.currentTimeMillis() / 1000;
        write(new File(content, "challenge/search.json"), "[{\"id\":31,\"challenge_id\":31,\"club_id\":7,\"name\":\"Spring Steps\","
                + "\"type\":\"steps\",\"is_pro_only\":0,\"start_timestamp\":" + (now - 86400) + ",\"end_timestamp\":" + (now + 864000) + "}]");
        write(new File(content, "club/7/coach/77/clients.json"), "[{\"member_id\":31,\"user_id\":42,\"club_id\":7,"
                + "\"firstname\":\"Tom\",\"lastname\":\"Tak\",\"email\":\"tom@mail.example\",\"gender\":\"m\"}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void eachTabOpensWithThePlatformsContent() throws Exception {
        CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() == 5);

        // explore (the platform's activities and challenges), my plan, (the button's place), community (its groups
        // card, with the group the user joined), me (the club): each tab tapped shows its content
        String[][] shown = {{"Push-up", "Spring Steps"}, {"Greeting Hal"}, {},
                {"Morning Runners", home.getString(R.string.group_card_item_more_title)}, {"Settings", "Harbour Gym"}};
        for (int tab = 0; tab < shown.length; tab++) {
            tabs.setCurrentItem(tab);
            for (String text : shown[tab]) {
                waitFor(() -> texts(shownTab(home), new ArrayList<>()).contains(text));
            }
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
        VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_library_enabled", false);
        RecyclerView clients = Robolectric.buildActivity(IxvoRioActivity.class, coachHome).setup().visible().get()
                .findViewById(R.id.coach_client_list);
        waitFor(() -> {
            clients.measure(0, 0);
            clients.layout(0, 0, 1000, 2000);
            return clients.getChildCount() == 1;
        });
        clients.getChildAt(0).performClick();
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
        header.findViewById(R.id.notification_icon).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());
        NotificationCenterActivity center = Robolectric.buildActivity(NotificationCenterActivity.class, next).setup().visible().get();
        waitFor(() -> texts(center.getWindow().getDecorView(), new ArrayList<>()).contains("Tom logged a workout"));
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

    private static List<String> texts(View view, List<String> found) {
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
