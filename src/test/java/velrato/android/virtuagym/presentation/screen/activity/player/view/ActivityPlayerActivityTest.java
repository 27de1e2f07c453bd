package velrato.android.virtuagym.presentation.screen.activity.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.activity;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.definition;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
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

    /** The day's training details with its planned activities, and the player that its play button opens. */
    private static ActivityPlayerActivity playTheDay(Timestamp today) throws Exception {
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openTrainingDetails(today, DisplayState.ALL, null);
        TrainingDetailsActivity details = Robolectric.buildActivity(TrainingDetailsActivity.class, nextStarted()).setup().get();
        idleUntil(() -> !details.presenter.listOfDiaryItems().isEmpty());
        // the play button takes no tap in its first 2.5 s on the device's clock
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = Robolectric.buildActivity(ActivityPlayerActivity.class, nextStarted()).setup().visible().get();
        // the player loads the day's activities and, opened to play, starts the first one
        playFor(5_000, () -> player.presenter.playerPresenter.getHasPlaylist() && player.presenter.getInitialTimeSet());
        return player;
    }

    /** Lets the player's timers run in real time (they tick on an io thread) until the condition holds. */
    private static void playFor(long millis, BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the activity's detail, opened again, shows the time it was done in its history. */
    private static boolean shownInHistory(long definition) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openActivityDetailById(definition, new ActivityFlowConfig.Builder().build());
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, nextStarted()).setup().get();
        idleUntil(() -> detail.findViewById(R.id.history_widget).getVisibility() == View.VISIBLE);
        return detail.findViewById(R.id.history_widget).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aPlannedStrengthActivityIsPlayedToDone() throws Exception {
        Timestamp today = Timestamp.Factory.now().startOfDay();
        StoredDefinitions.logIn();
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        // a club's own activity has no video: its sets play as soon as the player has loaded it
        StoredDefinitions.store(definition(56, 4L, "Club squat", Type.STRENGTH, "legs_all"));
        activity(56, today.noon().getTimeInMillis(), false, new StrengthSet(1, new Weight(20f, WeightUnit.KG), SetType.REPS, 5));

        ActivityPlayerActivity player = playTheDay(today);
        playFor(15_000, player::isFinishing);

        assertTrue(player.isFinishing());
        assertTrue(shownInHistory(56));
    }

    @Test
    public void aPlannedCardioActivityIsPlayedToDone() throws Exception {
        Timestamp today = Timestamp.Factory.now().startOfDay();
        StoredDefinitions.logIn();
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        StoredDefinitions.store(definition(57, "Running", Type.CARDIO, "legs_calves"));
        activity(57, today.noon().getTimeInMillis(), false, 3);

        ActivityPlayerActivity player = playTheDay(today);
        // a cardio activity without a video plays with its still: a tap on the page's video starts it
        playFor(5_000, () -> ((ImageView) player.findViewById(R.id.still)).getDrawable() != null);
        player.getCurrentPageFragment().getView().findViewById(R.id.video_click_overlay).performClick();
        playFor(15_000, player::isFinishing);

        assertTrue(player.isFinishing());
        assertTrue(shownInHistory(57));
    }
}
