package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivityTest;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach, against the backend stand-in, copies the platform's workout plan and edits the copy: the stand-in keeps it
 * with its activities (sent by the app's own sync), and the plan shows the edit again.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class WorkoutEditorActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = StoredDefinitions.startBackend(WorkoutEditorActivityTest.class);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aCopyOfThePlatformsPlanIsEditedAndKept() throws Exception {
        Virtuagym app = StoredDefinitions.logInOnTheBackend();
        WorkoutOverviewActivityTest.Screen home = Robolectric.buildActivity(WorkoutOverviewActivityTest.Screen.class).create().get();
        // the coach copies the platform's plan, renames the copy in the editor and saves it
        WorkoutDetailActivity copy = copyThePlatformsPlanAndEditIt(app, home);
        WorkoutEditorActivity editor = WorkoutOverviewActivityTest.open(app, WorkoutEditorActivity.class);
        CoachingAccessLoginTest.waitFor(() -> editor.presenter.isLoaded());
        // the days strip: its add square adds a day, which is selected, and day 1's square selects day 1 again
        RecyclerView days = editor.findViewById(R.id.workout_editor_days);
        CoachingAccessLoginTest.waitFor(() -> days.getChildCount() == 2);
        Finger.tap(days.getChildAt(1).findViewById(R.id.color_background));
        CoachingAccessLoginTest.waitFor(() -> days.getChildCount() == 3);
        assertEquals(1, editor.presenter.daysInteractor.getSelectedIndex());
        Finger.tap(days.getChildAt(0).findViewById(R.id.container));
        assertEquals(0, editor.presenter.daysInteractor.getSelectedIndex());
        // an empty name is refused: the editor stays open
        ((TextView) editor.findViewById(R.id.workout_editor_name)).setText("");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        assertFalse(editor.isFinishing());
        ((TextView) editor.findViewById(R.id.workout_editor_name)).setText("Harbour Basics, my way");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        CoachingAccessLoginTest.waitFor(editor::isFinishing);

        // the coach leaves the app: its background sync sends the edited copy, which the stand-in keeps
        app.onAppBackgrounded();
        SyncWorkersBackendTest.finishedSync(app);
        JsonObject kept = null;
        for (JsonElement plan : WorkoutOverviewActivityTest.result("plan/definition")) {
            kept = "Harbour Basics, my way".equals(plan.getAsJsonObject().get("name").getAsString()) ? plan.getAsJsonObject() : kept;
        }
        assertEquals("its day's bench press and run", 2, kept.getAsJsonArray("act_days").get(0).getAsJsonArray().size());
        // and the copy, opened again, has its new name
        home.fitnessNavigator.openWorkoutDetail(copy.getPlanDefinitionLocalId(), Timestamp.Factory.now());
        WorkoutDetailActivity again = WorkoutOverviewActivityTest.open(app, WorkoutDetailActivity.class);
        CoachingAccessLoginTest.waitFor(() -> WorkoutOverviewActivityTest.find(again.getWindow().getDecorView(), "Harbour Basics, my way") != null);
    }

    @Test
    public void aSavedCopyShowsTheMinutesAndEquipmentOfItsBenchPressAndRun() throws Exception {
        Virtuagym app = StoredDefinitions.logInOnTheBackend();
        WorkoutOverviewActivityTest.Screen home = Robolectric.buildActivity(WorkoutOverviewActivityTest.Screen.class).create().get();
        WorkoutDetailActivity copy = copyThePlatformsPlanAndEditIt(app, home);
        WorkoutEditorActivity editor = WorkoutOverviewActivityTest.open(app, WorkoutEditorActivity.class);
        CoachingAccessLoginTest.waitFor(() -> editor.presenter.isLoaded());
        // the coach saves the copy under a new name
        ((TextView) editor.findViewById(R.id.workout_editor_name)).setText("Harbour Basics, timed");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        CoachingAccessLoginTest.waitFor(editor::isFinishing);

        // the saved copy's header shows how long it takes: 22 reps of bench press at 4 s each, the 10 minute run and
        // its 30 s rest, 718 s in all
        home.fitnessNavigator.openWorkoutDetail(copy.getPlanDefinitionLocalId(), Timestamp.Factory.now());
        WorkoutDetailActivity again = WorkoutOverviewActivityTest.open(app, WorkoutDetailActivity.class);
        CoachingAccessLoginTest.waitFor(() -> WorkoutOverviewActivityTest.find(again.getWindow().getDecorView(), "Harbour Basics, timed") != null);
        TextView minutes = again.findViewById(R.id.duration).findViewById(R.id.value);
        assertEquals("Duration minute shortest: 12", minutes.getText().toString());
        // and the equipment of its activities: the bench press's barbell
        CoachingAccessLoginTest.waitFor(() -> again.findViewById(R.id.equipment_chips) != null
                && ((ViewGroup) again.findViewById(R.id.equipment_chips)).getChildCount() > 0);
        assertEquals("Barbell", ((TextView) ((ViewGroup) again.findViewById(R.id.equipment_chips)).getChildAt(0)).getText().toString());
    }

    /** The coach opens the platform's plan, duplicates it and taps Edit on the copy, whose screen this returns. */
    private static WorkoutDetailActivity copyThePlatformsPlanAndEditIt(Virtuagym app, WorkoutOverviewActivityTest.Screen home) throws Exception {
        home.fitnessNavigator.openWorkoutDetail(planDefinition(app, 300), Timestamp.Factory.now());
        WorkoutDetailActivity platforms = WorkoutOverviewActivityTest.open(app, WorkoutDetailActivity.class);
        CoachingAccessLoginTest.waitFor(() -> WorkoutOverviewActivityTest.find(platforms.getWindow().getDecorView(), "Harbour Basics") != null);
        shadowOf(platforms).clickMenuItem(R.id.menu_duplicate);
        CoachingAccessLoginTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        WorkoutDetailActivity copy = WorkoutOverviewActivityTest.open(app, WorkoutDetailActivity.class);
        CoachingAccessLoginTest.waitFor(() -> WorkoutOverviewActivityTest.find(copy.getWindow().getDecorView(), "Harbour Basics") != null);
        shadowOf(copy).clickMenuItem(R.id.menu_edit);
        return copy;
    }

    private static long planDefinition(Virtuagym app, long remoteId) {
        try (Cursor plan = app.fitnessDatabase.getReadableDatabase().rawQuery("SELECT _id FROM plan WHERE planid = ?", new String[]{String.valueOf(remoteId)})) {
            return plan.moveToFirst() ? plan.getLong(0) : 0;
        }
    }
}
