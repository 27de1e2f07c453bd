package velrato.android.virtuagym.presentation.screen.activity.detail.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.activity;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.definition;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** An activity opened from the browser, with its instructions and the history of the times it was done. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityDetailActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    private static final long DAY = 1710331200000L;

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int listed(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /** The screen's menu reads the definition that its presenter loads in the background. */
    private static boolean definitionLoaded(ActivityDetailActivity detail) {
        try {
            return detail.presenter.getActivityDefinition() != null;
        } catch (kotlin.UninitializedPropertyAccessException notYet) {
            return false;
        }
    }

    @Test
    public void anActivityShowsItsInstructionsAndItsHistory() throws Exception {
        StoredDefinitions.logIn();
        StoredDefinitions.store(definition(55, "Bench press", Type.STRENGTH, "chest_all", "Lie down", "Push the bar"));
        for (int week = 0; week < 2; week++) {
            activity(55, DAY + week * 7 * 86_400_000L, true, new StrengthSet(12, new Weight(20f + week, WeightUnit.KG), SetType.REPS, 60));
        }
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        screen.fitnessNavigator.openActivityDetailById(55, new ActivityFlowConfig.Builder().build());
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, nextStarted()).setup().get();
        idleUntil(() -> detail.findViewById(R.id.history_widget).getVisibility() == View.VISIBLE && definitionLoaded(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.history_widget).getVisibility());

        shadowOf(detail).clickMenuItem(R.id.menu_item_instructions);
        Intent instructions = nextStarted();
        assertEquals(ActivityInstructionsActivity.class.getName(), instructions.getComponent().getClassName());
        ActivityInstructionsActivity steps = Robolectric.buildActivity(ActivityInstructionsActivity.class, instructions).setup().get();
        idleUntil(() -> listed(steps, R.id.instructions_list) == 2);
        assertEquals(2, listed(steps, R.id.instructions_list));

        detail.findViewById(R.id.see_history).performClick();
        Intent history = nextStarted();
        assertEquals(ActivityHistoryActivity.class.getName(), history.getComponent().getClassName());
        ActivityHistoryActivity past = Robolectric.buildActivity(ActivityHistoryActivity.class, history).setup().get();
        idleUntil(() -> listed(past, R.id.activity_history_horizontal_list) == 2);
        assertEquals(2, listed(past, R.id.activity_history_horizontal_list));
    }
}
