package velrato.android.virtuagym.presentation.screen.activity.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.activity;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.definition;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter.DisplayState;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The player as a tapped activity of the training details opens it. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityPlayerActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPlannedActivityOpensInThePlayerWithItsBackArrow() throws Exception {
        Timestamp today = Timestamp.Factory.now().startOfDay();
        StoredDefinitions.logIn();
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        StoredDefinitions.store(definition(55, "Bench press", Type.STRENGTH, "chest_all"));
        activity(55, today.noon().getTimeInMillis(), false, new StrengthSet(12, new Weight(20f, WeightUnit.KG), SetType.REPS, 60));
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openTrainingDetails(today, DisplayState.ALL, null);
        TrainingDetailsActivity details = Robolectric.buildActivity(TrainingDetailsActivity.class, nextStarted()).setup().get();
        idleUntil(() -> !details.presenter.listOfDiaryItems().isEmpty());

        details.presenter.openActivityPlayer(details.presenter.listOfDiaryItems().get(0), false);
        Intent intent = nextStarted();
        assertEquals(ActivityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityPlayerActivity player = Robolectric.buildActivity(ActivityPlayerActivity.class, intent).setup().get();
        idleUntil(() -> false);

        assertNotNull(((ImageView) player.findViewById(R.id.toolbar_icon)).getDrawable());
    }
}
