/*
 * Runs one end-to-end scenario against the backend. A coach signs up and picks the single client
 * from the coach home list. The client's data is synced and the progress overview checked. A
 * weight is then logged on the metric's detail screen and synced back. The backend content is
 * written once per class, with two earlier weights dated relative to the current time. The helpers
 * work on that shared state: storedWeights counts local rows, openOverview waits for the first
 * card's value, and sync places an enqueued sync between two waits for running syncs to end.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.EMAIL;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.stored;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph;
import velrato.android.common.presentation.widget.dialog.unit.UnitInputDialog;
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * Progress, against the backend stand-in, for a coach signed up and logged in through the app, looking at a
 * client of the coach's club (which has the progress tracker) whose earlier weights are on the platform: the overview's card, graph and body composition, and
 * logging a new value on the metric's detail screen, which the client sync sends and the overview shows again.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ProgressOverviewActivityTest {

    /**
     * The number of seconds in a day, because the backend timestamps are Unix seconds.
     */
    private static final long DAY = 24L * 60 * 60;

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + ProgressOverviewActivityTest.class.getSimpleName());
        new File(content, "bodymetric").mkdirs();
        new File(content, "club/7/coach/77").mkdirs();
        // The two weights are dated 10 days and 2 days before now. That makes 80.5, the one from 2
        // days ago, the latest when the overview opens.
        long now = System.currentTimeMillis() / 1000;
        // The coach (id 77) is both coach and member of club 7. The coach's client list under
        // club/7/coach/77 holds one client, whose user id 42 matches the user_id of the weights.
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"id\":77,\"firstname\":\"Nina\",\"club_ids\":[7],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        // Club 7 has the progress tracker feature turned on, which the progress screens of the
        // scenario need.
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0,"
                + "\"features\":{\"enable_progress_tracker\":true}}]");
        // Weight is measured in kg or lbs (unit type 1) with a 0.01 increment, which is fine
        // enough to keep the two decimals of 79.25.
        write(new File(content, "bodymetric/definition.json"), "[{\"type\":\"weight\",\"name\":\"Weight\",\"read_only\":0,"
                + "\"pro_only\":0,\"unit_type\":1,\"max\":500,\"order\":1,\"increment\":0.01,\"unit_metric\":\"kg\",\"unit_imperial\":\"lbs\"}]");
        write(new File(content, "club/7/coach/77/clients.json"), "[{\"member_id\":31,\"user_id\":42,\"club_id\":7,"
                + "\"firstname\":\"Tom\",\"lastname\":\"Tak\",\"email\":\"tom@mail.example\",\"gender\":\"m\"}]");
        write(new File(content, "bodymetric.json"), "[" + weight(501, 82.5f, now - 10 * DAY) + "," + weight(502, 80.5f, now - 2 * DAY) + "]");
        // The backend serves the written content on port 443, so the app's HTTPS calls reach it.
        backend = BackendStandIn.start(443, content);
    }

    /**
     * Builds one kg weight for user 42, not deleted, with the edit timestamp equal to the recorded
     * one. The count in storedWeights includes each of these.
     */
    private static String weight(long id, float value, long timestamp) {
        return "{\"id\":" + id + ",\"user_id\":42,\"type\":\"weight\",\"value\":" + value + ",\"unit\":\"kg\",\"timestamp\":"
                + timestamp + ",\"deleted\":0,\"timestamp_edit\":" + timestamp + "}";
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Counts the client's non-deleted local weights. COUNT(*) always returns exactly one row, even
     * when the count is 0, so moveToFirst followed by getInt(0) is enough.
     */
    private static int storedWeights(Virtuagym app) {
        try (Cursor cursor = app.fitnessDatabase.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM bodymetrics WHERE user_id = 42 AND deleted = 0", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** The overview as Navigator.openProgressOverview opens it, once its card shows a value. */
    private static ProgressOverviewActivity openOverview(Virtuagym app) throws InterruptedException {
        Intent intent = new Intent(app, ProgressOverviewActivity.class).putExtra("extra_show_body_composition_on_start", false);
        ProgressOverviewActivity screen = Robolectric.buildActivity(ProgressOverviewActivity.class, intent).setup().get();
        LinearLayout cards = screen.findViewById(R.id.container);
        // Both conditions are needed: a card can already be in the container while its value text
        // is still empty.
        waitFor(() -> cards.getChildCount() > 0
                && ((TextView) cards.getChildAt(0).findViewById(R.id.current_metric_value)).getText().length() > 0);
        return screen;
    }

    private static String cardValue(ProgressOverviewActivity screen) {
        // Only the first card is read; weight is the only definition the backend serves.
        View card = ((LinearLayout) screen.findViewById(R.id.container)).getChildAt(0);
        return ((TextView) card.findViewById(R.id.current_metric_value)).getText().toString();
    }

    /** A sync of the app, as a pull on a screen enqueues it, once the sync running before has ended. */
    public static void sync(CoachingAccessActivity access, Virtuagym app, FitnessSyncWorkerType type) throws Exception {
        // The first wait matters because of KEEP: while unique work of the same name is still
        // running, KEEP drops the new request. The second wait lets the newly enqueued sync end
        // before the caller checks what it did.
        SyncWorkersBackendTest.finishedSync(app);
        access.presenter.syncWorkerManager.enqueueUniqueSync(type.getType(), ExistingWorkPolicy.KEEP);
        SyncWorkersBackendTest.finishedSync(app);
    }

    @Test
    public void theClientsProgressShowsTheLatestWeightAndTakesANewValueThatIsSyncedAndShownAgain() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = CoachingAccessLoginTest.signUpAndLogIn(app);
        // the coach picks the client from the home's list, and the client's data comes with the client sync
        // (the library tab's tip was seen once, as in CoachHomeActivityTest)
        VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_library_enabled", false);
        // Sign-up leaves the coach home as the next started activity, so the home is built from
        // that intent. The tip preference is cleared first so no tip covers the list.
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView clients = home.findViewById(R.id.coach_client_list);
        // Exactly one row is expected: the one client in clients.json.
        waitFor(() -> clients.getChildCount() == 1);
        Finger.tap(clients.getChildAt(0));
        // The selected client's user id, 42, is the user_id under which the backend weights and
        // the local count are kept.
        assertEquals(42, VelratoAppBase.prefs.getInt("selected_coach_client.user_id", 0));
        sync(access, app, FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC);
        // Both backend weights, 501 and 502, are now stored locally.
        assertEquals(2, storedWeights(app));

        ProgressOverviewActivity overview = openOverview(app);
        // 80.5 is the newer weight, 2 days old against 82.5 at 10 days. The card text serves as
        // the failure message.
        assertTrue(cardValue(overview), cardValue(overview).contains("80.5"));
        View card = ((LinearLayout) overview.findViewById(R.id.container)).getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.delta_value).getVisibility());
        // The graph has one entry per stored weight, so there are two here.
        assertEquals(2, ((ProgressTrackerLineGraph) card.findViewById(R.id.chart)).getLineData().getEntryCount());
        assertTrue(overview.findViewById(R.id.water) instanceof PercentageCircle);
        overview.finish();

        // no scale is paired: the loader goes and the plain add button stays; an empty field saves nothing
        Intent intent = new Intent(app, FitnessProgressTrackerDetailActivity.class).putExtra("extra_metric_type", "weight");
        FitnessProgressTrackerDetailActivity detail = Robolectric.buildActivity(FitnessProgressTrackerDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.loader).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fab_add).getVisibility());
        Finger.tap(detail.findViewById(R.id.fab_add));
        // The add button opens a UnitInputDialog. Confirming it with an empty field has to close
        // it without inserting, so the count stays at 2.
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty instanceof UnitInputDialog);
        ((EditText) empty.findViewById(R.id.input)).setText("");
        Finger.tap(empty.findViewById(R.id.button_ok));
        waitFor(() -> !empty.isShowing());
        assertEquals(2, storedWeights(app));

        Finger.tap(detail.findViewById(R.id.fab_add));
        // This tap opens a new dialog, which getLatestDialog now returns instead of the closed
        // empty one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("79.25");
        Finger.tap(dialog.findViewById(R.id.button_ok));
        // The value is stored asynchronously, so the test polls the database until the third row
        // appears.
        waitFor(() -> storedWeights(app) == 3);
        detail.finish();

        // the client sync, as the client's screens start it, sends the new value after the client's other steps
        sync(access, app, FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC);
        // Checks the body metric content the backend received after the sync; that content is also
        // the failure message.
        assertTrue(stored("bodymetric"), stored("bodymetric").contains("79.25"));
        ProgressOverviewActivity reopened = openOverview(app);
        // The reopened overview must show the new value as the latest weight.
        assertTrue(cardValue(reopened), cardValue(reopened).contains("79.25"));
    }
}

