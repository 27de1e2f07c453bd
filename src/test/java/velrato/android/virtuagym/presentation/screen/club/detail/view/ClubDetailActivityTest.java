package velrato.android.virtuagym.presentation.screen.club.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.virtuagym.Finger;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem;
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity;
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A logged-in member of two clubs, against the backend stand-in, switches club in the club switcher (opened from
 * the club's home screen), sees the new club's detail, and opens the club finder from the switcher; the clubs are the
 * platform's content.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ClubDetailActivityTest {

    private static final String EMAIL = "two.clubs@mail.example";
    private static final String PASSWORD = "secret123";
    private static final String ONE_CLUB_EMAIL = "one.club@mail.example";

    private static BackendStandIn backend;

    public static class Screen extends FitnessBaseActivity {
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + ClubDetailActivityTest.class.getSimpleName());
        new File(content, "club").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"firstname\":\"Tess\",\"club_ids\":[7,8],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7},{\"member_id\":22,\"club_id\":8}]},"
                + "{\"email\":\"" + ONE_CLUB_EMAIL + "\",\"firstname\":\"Ole\",\"club_ids\":[7],\"coach_club_ids\":[7],"
                + "\"member_ids\":[{\"member_id\":23,\"club_id\":7}]}]");
        // both clubs give their members the club's own home screen; Dune Gym has the club picker on
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0,"
                + "\"features\":{\"enable_custom_homescreen\":true}},{\"id\":8,\"name\":\"Dune Gym\",\"domain\":\"dune\",\"superclub_id\":0,"
                + "\"city\":\"Zandvoort\",\"features\":{\"enable_custom_homescreen\":true,\"enable_priderel\":true}}]");
        write(new File(content, "club/services.json"), "[{\"service_id\":\"3\",\"text\":\"Yoga\",\"icon\":\"yoga.png\"}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aMemberSwitchesClubSeesItsDetailAndOpensTheClubFinder() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, PASSWORD);
        assertEquals("Harbour Gym", openClubDetail(app));

        ClubSwitcherActivity switcher = openSwitcher(app);
        RecyclerView list = switcher.findViewById(R.id.list);
        View[] row = {null};
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if ("Dune Gym".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.club_name)).getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        Finger.tap(row[0]);
        waitFor(switcher::isFinishing);
        assertEquals(8L, VelratoAppBase.prefs.getPrimaryClubId());
        assertEquals("Dune Gym", openClubDetail(app));

        // the switcher's add button (shown where the club picker is on, at the screen's bottom end) opens the club finder,
        // whose search offers the club's services
        ClubSwitcherActivity again = openSwitcher(app);
        Finger.tap(again.findViewById(R.id.fab));
        Intent finder = shadowOf(again).getNextStartedActivity();
        ClubFinderActivity screen = Robolectric.buildActivity(ClubFinderActivity.class, finder).setup().visible().get();
        Finger.tap(screen.findViewById(R.id.fab));
        waitFor(() -> {
            RecyclerView services = ShadowDialog.getLatestDialog().findViewById(R.id.club_services_list);
            return services != null && services.getChildCount() == 1
                    && "Yoga".contentEquals(((TextView) services.getChildAt(0).findViewById(androidx.appcompat.R.id.checkbox)).getText());
        });
    }

    @Test
    public void aClubAddedWhileTheScreenIsInTheBackgroundEndsItsLoadingOnReturn() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(ONE_CLUB_EMAIL, PASSWORD);
        ClubDetailItem dune = new ClubDetailItem(8, new ClubContactItem(8, "Dune Gym", null, 0xFF2266AA, null, null, null, null, false),
                null, null, null);
        ActivityController<ClubDetailActivity> controller = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(app, ClubDetailActivity.class).putExtra("extra_club_id", dune)).setup().visible();
        ClubDetailActivity screen = controller.get();
        waitFor(() -> screen.findViewById(R.id.add_club_button).isShown());

        Finger.tap(screen.findViewById(R.id.add_club_button));
        // the user leaves the app while the club is being added, and comes back
        controller.pause().stop();
        controller.restart().resume();
        waitFor(() -> !screen.getLoadingDialog().isShowing());
    }

    /** The member home's first tab, the club's home screen: its switch club button opens the club switcher. */
    private static ClubSwitcherActivity openSwitcher(Virtuagym app) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        View[] switchClub = {null};
        waitFor(() -> (switchClub[0] = home.findViewById(R.id.switch_club)) != null && switchClub[0].isShown());
        // once the home's sync has ended (it would set back the club that it started with)
        waitFor(() -> SyncWorkersBackendTest.syncsEnded(app));
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(switchClub[0]);
        ClubSwitcherActivity switcher = Robolectric.buildActivity(ClubSwitcherActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // the list lies under the toolbar, which is on top
        View toolbar = switcher.findViewById(R.id.toolbar);
        assertEquals(0, toolbar.getTop());
        assertTrue(switcher.findViewById(R.id.list).getTop() >= toolbar.getBottom());
        return switcher;
    }

    /** The member's club detail as Navigator.openNewClubDetail opens it; returns the club name it shows. */
    private static String openClubDetail(Virtuagym app) throws Exception {
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openNewClubDetail();
        ClubDetailActivity screen = Robolectric.buildActivity(ClubDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        TextView name = screen.findViewById(R.id.club_name);
        waitFor(() -> name.getText().length() > 0);
        return name.getText().toString();
    }
}
