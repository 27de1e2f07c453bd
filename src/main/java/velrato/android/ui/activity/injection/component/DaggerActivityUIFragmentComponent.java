/*
 * Dagger component implementation that fills fields of fragments and dialogs in the activity UI.
 * Five of its seven inject methods end in throw null and so raise NullPointerException; some first
 * build a collaborator and either drop it or store it on the target. Only
 * injectActivityMuscleGroupsFragment and injectWorkoutCompleted return normally. The component
 * keeps no fields, so every object it creates is new per call and never shared between targets.
 */
package velrato.android.ui.activity.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.data.qr.QrCodeGenerator;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter.FilterMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.musclegroups.ActivityMuscleGroupsFragment;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderDetailFragment;
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutCompleted;
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPauseDialog;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment;

@DaggerGenerated
public final class DaggerActivityUIFragmentComponent implements ActivityUIFragmentComponent {
    @Override
    public void injectWorkoutPauseDialog(WorkoutPauseDialog workoutPauseDialog) {
        // The audio player is built and dropped; WorkoutPauseDialog gets no fields.
        new ActivityAudioPlayer();
        throw null;
    }

    @Override
    public void injectWorkoutDetailHeaderDetailFragment(WorkoutDetailHeaderDetailFragment workoutDetailHeaderDetailFragment) {
        // The assignment runs before throw null, so the fragment keeps this new QrCodeGenerator
        // even though the call still ends in NullPointerException.
        workoutDetailHeaderDetailFragment.qrCodeGenerator = new QrCodeGenerator();
        throw null;
    }

    @Override
    public void injectActivityCalendarPageFragment(ActivityCalendarPageFragment activityCalendarPageFragment) {
        // The presenter is built and dropped; the fragment gets no field set before the exception.
        new ActivityCalendarPagePresenter();
        throw null;
    }

    @Override
    public void injectFilterMuscleGroupBottomSheetFragment(FilterMuscleGroupBottomSheetFragment filterMuscleGroupBottomSheetFragment) {
        new FilterMuscleGroupPresenter();
        throw null;
    }

    @Override
    public void injectMonthCalendarBottomSheetFragment(MonthCalendarBottomSheetFragment monthCalendarBottomSheetFragment) {
        // Throws at once; the bottom sheet receives nothing.
        throw null;
    }

    @Override
    public void injectActivityMuscleGroupsFragment(ActivityMuscleGroupsFragment activityMuscleGroupsFragment) {
        // The one path here that completes after storing something: each call gives the fragment
        // its own new ActivityPlayerBus, so this method never hands two fragments the same bus.
        activityMuscleGroupsFragment.activityPlayerBus = new ActivityPlayerBus();
    }

    /**
     * Nothing is injected; the call returns immediately and leaves the dialog unchanged.
     */
    @Override
    public void injectWorkoutCompleted(WorkoutCompleted workoutCompleted) {
    }

    public static final class Builder {
    }
}
