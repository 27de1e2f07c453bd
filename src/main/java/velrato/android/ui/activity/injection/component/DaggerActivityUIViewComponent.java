/*
 * Dagger component implementation that holds inject methods for custom views, view holders and a
 * dialog in the activity UI. Every one of its methods ends in throw null, so each call raises
 * NullPointerException. Before throwing, some build a presenter, player or bus with a no-argument
 * constructor, or call ViewModule_ProvidesLifecycleFactory.providesLifecycle or
 * ViewModule_ProvidesActivityFactory.providesActivity with a null argument and keep no result.
 * Only injectActivityCalendarDayViewHolder writes to its target, and it does so before the
 * exception. The component has no fields, so nothing is shared between calls.
 */
package velrato.android.ui.activity.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView;
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNoteCard;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemViewHolder;
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonDelegateAdapter;
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataBus;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataPresenter;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainerView;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.ui.activity.presentation.widget.dialog.activity.ActivityInstructionsDialog;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateGraphView;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateLineGraph;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder;
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView;
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView;

@DaggerGenerated
public final class DaggerActivityUIViewComponent implements ActivityUIViewComponent {
    /**
     * Builds a SelectMuscleGroupPresenter and asks the lifecycle factory method for a value with a
     * null argument; neither result reaches the view before the exception.
     */
    @Override
    public void injectRotatingSelectMuscleGroupView(RotatingSelectMuscleGroupView rotatingSelectMuscleGroupView) {
        new SelectMuscleGroupPresenter();
        ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
        throw null;
    }

    /**
     * Calls the activity provider with null and keeps no result; the view gets no fields.
     */
    @Override
    public void injectMuscleGroupsView(MuscleGroupsView muscleGroupsView) {
        ViewModule_ProvidesActivityFactory.providesActivity(null);
        throw null;
    }

    /**
     * Like the other bare methods below, this injects nothing and throws immediately.
     */
    @Override
    public void injectCardioDataCollectionView(CardioDataCollectionView cardioDataCollectionView) {
        throw null;
    }

    @Override
    public void injectActivityHistoryListItemViewHolder(ActivityHistoryListItemViewHolder activityHistoryListItemViewHolder) {
        throw null;
    }

    @Override
    public void injectActivityNoteCard(ActivityNoteCard activityNoteCard) {
        throw null;
    }

    /**
     * A new ActivityAudioPlayer is created per call and discarded; the completed view is not given
     * it.
     */
    @Override
    public void injectWorkoutCompletedView(WorkoutCompletedView workoutCompletedView) {
        new ActivityAudioPlayer();
        throw null;
    }

    @Override
    public void injectActivityHistoryGraphItemViewHolder(ActivityHistoryGraphItemViewHolder activityHistoryGraphItemViewHolder) {
        throw null;
    }

    /**
     * Same pattern as injectWorkoutCompletedView: the audio player is built, dropped, and the
     * countdown gets no fields.
     */
    @Override
    public void injectActivityPlayerCountdown(ActivityPlayerCountdown activityPlayerCountdown) {
        new ActivityAudioPlayer();
        throw null;
    }

    /**
     * Builds an ActivityDetailHistoryPresenter and requests a lifecycle with null; neither value
     * is stored on the view before throw null.
     */
    @Override
    public void injectActivityDetailHistoryView(ActivityDetailHistoryView activityDetailHistoryView) {
        new ActivityDetailHistoryPresenter();
        ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
        throw null;
    }

    @Override
    public void injectStrengthSetRowView(StrengthSetRowView strengthSetRowView) {
        throw null;
    }

    /**
     * The assignment runs first, so the day view holder keeps this new ActivityCalendarPageBus
     * even though the call ends in NullPointerException; each holder gets its own bus.
     */
    @Override
    public void injectActivityCalendarDayViewHolder(ActivityCalendarDayViewHolder activityCalendarDayViewHolder) {
        activityCalendarDayViewHolder.pageBus = new ActivityCalendarPageBus();
        throw null;
    }

    /**
     * Takes the nested ViewHolder type of TrainingDetailsButtonDelegateAdapter rather than a
     * top-level class; it injects nothing and throws at once.
     */
    @Override
    public void injectTrainingDetailsButtonViewHolder(TrainingDetailsButtonDelegateAdapter.ViewHolder viewHolder) {
        throw null;
    }

    @Override
    public void injectYoutubeVideoView(YoutubeVideoView youtubeVideoView) {
        throw null;
    }

    @Override
    public void injectActivityPlayerTimelineItemImage(ActivityPlayerTimelineItemImage activityPlayerTimelineItemImage) {
        throw null;
    }

    @Override
    public void injectHeartRateLineGraph(HeartRateLineGraph heartRateLineGraph) {
        throw null;
    }

    /**
     * The ActivityVideoViewPresenter is built and dropped; the video view gets no presenter.
     */
    @Override
    public void injectActivityVideoView(ActivityVideoView activityVideoView) {
        new ActivityVideoViewPresenter();
        throw null;
    }

    @Override
    public void injectActivityStrengthDataView(ActivityStrengthDataView activityStrengthDataView) {
        // The presenter is constructed, then its dataBus field gets a new ActivityStrengthDataBus;
        // the presenter itself is not stored anywhere, so the data view receives neither object.
        new ActivityStrengthDataPresenter().dataBus = new ActivityStrengthDataBus();
        throw null;
    }

    @Override
    public void injectWorkoutItemViewHolder(WorkoutItemViewHolder workoutItemViewHolder) {
        throw null;
    }

    @Override
    public void injectWorkoutDetailHeaderItemViewHolder(WorkoutDetailHeaderItemViewHolder workoutDetailHeaderItemViewHolder) {
        throw null;
    }

    @Override
    public void injectHeartRateGraphView(HeartRateGraphView heartRateGraphView) {
        throw null;
    }

    /**
     * Requests a lifecycle with a null argument and keeps no result; the selector view is left
     * unchanged.
     */
    @Override
    public void injectActivityListDisplayDensitySelectorView(ActivityListDisplayDensitySelectorView activityListDisplayDensitySelectorView) {
        ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
        throw null;
    }

    @Override
    public void injectActivityInstructionsDialog(ActivityInstructionsDialog activityInstructionsDialog) {
        throw null;
    }

    /**
     * Calls the activity provider with null and discards the result before throwing; the cardio
     * data view gets no fields.
     */
    @Override
    public void injectActivityCardioDataView(ActivityCardioDataView activityCardioDataView) {
        ViewModule_ProvidesActivityFactory.providesActivity(null);
        throw null;
    }

    @Override
    public void injectTrainingDetailsActivityItemViewHolder(TrainingDetailsActivityItemViewHolder trainingDetailsActivityItemViewHolder) {
        throw null;
    }

    @Override
    public void injectActivityListItemViewHolder(ActivityListItemViewHolder activityListItemViewHolder) {
        throw null;
    }

    @Override
    public void injectStrengthSetContainerView(StrengthSetContainerView strengthSetContainerView) {
        throw null;
    }

    /**
     * Declares no fields or methods, so it offers no way to configure or create this component.
     */
    public static final class Builder {
    }
}
