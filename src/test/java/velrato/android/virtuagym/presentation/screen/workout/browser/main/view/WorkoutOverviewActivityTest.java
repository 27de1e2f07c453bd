package velrato.android.virtuagym.presentation.screen.workout.browser.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;

/** The workout browser as the navigator opens it: its first load computes the level filter once. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class WorkoutOverviewActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void theFirstLoadSetsUpTheLevelFilter() throws Exception {
        StoredDefinitions.logIn();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openWorkoutOverview(Timestamp.Factory.now(), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkoutOverviewActivity.class.getName(), intent.getComponent().getClassName());
        WorkoutOverviewActivity overview = Robolectric.buildActivity(WorkoutOverviewActivity.class, intent).setup().get();
        idleUntil(() -> overview.presenter.getLevelOptions() != null);

        assertNotNull(overview.presenter.getLevelOptions());
    }
}
