package velrato.android.virtuagym.presentation.screen.diary.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.activity;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.definition;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter.DisplayState;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupJoinAndProfileTest;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A day's planned activities in the training details, the first time through its onboarding. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class TrainingDetailsActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    private final Timestamp today = Timestamp.Factory.now().startOfDay();

    @Before
    public void setUp() throws Exception {
        StoredDefinitions.logIn();
        // 190 is the example activity the onboarding shows.
        StoredDefinitions.store(definition(55, "Bench press", Type.STRENGTH, "chest_all"), definition(57, "Running", Type.CARDIO, "legs_calves"),
                definition(190, "Biceps curl", Type.STRENGTH, "arms_biceps"));
        activity(55, today.noon().getTimeInMillis(), false, new StrengthSet(12, new Weight(20f, WeightUnit.KG), SetType.REPS, 60));
        activity(57, today.noon().getTimeInMillis(), false);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int listed(TrainingDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.list);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theOnboardingStoresTheDensityAndTheDaysActivitiesAreListed() throws Exception {
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openTrainingDetails(today, DisplayState.ALL, null);
        Intent onboarding = nextStarted();
        assertEquals(TrainingDetailsOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        TrainingDetailsOnboardingActivity hint = Robolectric.buildActivity(TrainingDetailsOnboardingActivity.class, onboarding).setup().get();
        // the hint's gesture animation loops without end: frames run only as the clock moves on
        ShadowChoreographer.setPaused(true);
        Finger.tap(hint.findViewById(R.id.next_button));
        // Get started, disabled as it shows, takes taps once the hint's gesture loop (swipe right, swipe left, hold)
        // has gone round once
        View getStarted = hint.findViewById(R.id.get_started_button);
        for (int i = 0; i < 40 && (i < 2 || !getStarted.isClickable()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Finger.tap(getStarted);
        // the click runs after the frame that the pressed button's redraw waits for (frames run as the clock moves on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("shown once", new TrainingSettingsDisplayDensityInteractor().getStoredDisplayDensity() != null);

        Intent forwarded = nextStarted();
        assertEquals(TrainingDetailsActivity.class.getName(), forwarded.getComponent().getClassName());
        TrainingDetailsActivity details = Robolectric.buildActivity(TrainingDetailsActivity.class, forwarded).setup().get();
        idleUntil(() -> listed(details) >= 2);
        assertTrue(listed(details) >= 2);
    }

    /**
     * The day's bench press held (the select mode with it alone selected) and moved to another day from the bottom
     * menu: the bench press leaves the day, and the run, not selected, stays on it.
     */
    @Test
    public void aRowMovedToAnotherDayLeavesTheOtherRowsOnTheDay() throws Exception {
        new TrainingSettingsDisplayDensityInteractor().setDensityDisplay(DisplayDensity.DEFAULT);
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openTrainingDetails(today, DisplayState.ALL, null);
        TrainingDetailsActivity details = Robolectric.buildActivity(TrainingDetailsActivity.class, nextStarted()).setup().visible().get();
        RecyclerView list = details.findViewById(R.id.list);
        idleUntil(() -> GroupJoinAndProfileTest.find(list, "Running") != null);
        Finger.hold(GroupJoinAndProfileTest.find(list, "Bench press"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.tap(GroupJoinAndProfileTest.find(details.findViewById(R.id.bottom_menu), "Move"));
        pickAnotherDay(details);
        idleUntil(() -> GroupJoinAndProfileTest.find(list, "Bench press") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(GroupJoinAndProfileTest.find(list, "Bench press") == null && GroupJoinAndProfileTest.find(list, "Running") != null);
    }

    /**
     * In the day's date picker (its bottom menu's Move or Duplicate), a day of this month two weeks or more from today,
     * and from the plan's days that the other tests read, tapped, then its button.
     */
    public static void pickAnotherDay(TrainingDetailsActivity day) {
        View picker = day.getSupportFragmentManager().getFragments().stream()
                .filter(it -> it instanceof MonthCalendarBottomSheetFragment).findFirst().get().requireView();
        Finger.tap(GroupJoinAndProfileTest.find(picker, Timestamp.Factory.now().getDayOfMonth() > 14 ? "1" : "28"));
        Finger.tap(picker.findViewById(R.id.action_button));
    }
}
