/*
 * Dagger component for view-scoped injection of custom views, view holders and
 * ActivityInstructionsDialog, all sharing ViewScope. A target can get it from
 * InjectorActivityUI.getViewComponent(view), and each method fills the @Inject members of its
 * parameter's type. Dagger matches these methods by parameter type, not by name. A new view
 * therefore needs a method here that takes that exact class.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNoteCard
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemViewHolder
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainerView
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.ui.activity.presentation.widget.dialog.activity.ActivityInstructionsDialog
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateGraphView
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateLineGraph
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView

@ViewScope
@Component
interface ActivityUIViewComponent {
    fun injectRotatingSelectMuscleGroupView(target: RotatingSelectMuscleGroupView)
    fun injectMuscleGroupsView(target: MuscleGroupsView)
    fun injectCardioDataCollectionView(target: CardioDataCollectionView)
    fun injectActivityHistoryListItemViewHolder(target: ActivityHistoryListItemViewHolder)
    fun injectActivityNoteCard(target: ActivityNoteCard)
    fun injectWorkoutCompletedView(target: WorkoutCompletedView)
    fun injectActivityHistoryGraphItemViewHolder(target: ActivityHistoryGraphItemViewHolder)
    fun injectActivityPlayerCountdown(target: ActivityPlayerCountdown)
    fun injectActivityDetailHistoryView(target: ActivityDetailHistoryView)
    fun injectStrengthSetRowView(target: StrengthSetRowView)
    fun injectActivityCalendarDayViewHolder(target: ActivityCalendarDayViewHolder)
    fun injectTrainingDetailsButtonViewHolder(target: TrainingDetailsButtonDelegateAdapter.ViewHolder)
    fun injectYoutubeVideoView(target: YoutubeVideoView)
    fun injectActivityPlayerTimelineItemImage(target: ActivityPlayerTimelineItemImage)
    fun injectHeartRateLineGraph(target: HeartRateLineGraph)
    fun injectActivityVideoView(target: ActivityVideoView)
    fun injectActivityStrengthDataView(target: ActivityStrengthDataView)
    /**
     * Each call injects exactly one instance, so every new view or holder must be passed in
     * separately, and calling it again on the same instance assigns its fields again.
     */
    fun injectWorkoutItemViewHolder(target: WorkoutItemViewHolder)
    fun injectWorkoutDetailHeaderItemViewHolder(target: WorkoutDetailHeaderItemViewHolder)
    fun injectHeartRateGraphView(target: HeartRateGraphView)
    fun injectActivityListDisplayDensitySelectorView(target: ActivityListDisplayDensitySelectorView)
    /**
     * Unlike WorkoutCompleted and WorkoutPauseDialog in ActivityUIFragmentComponent, this dialog
     * is injected here and so takes its scoped bindings from this view component.
     */
    fun injectActivityInstructionsDialog(target: ActivityInstructionsDialog)
    fun injectActivityCardioDataView(target: ActivityCardioDataView)
    fun injectTrainingDetailsActivityItemViewHolder(target: TrainingDetailsActivityItemViewHolder)
    fun injectActivityListItemViewHolder(target: ActivityListItemViewHolder)
    fun injectStrengthSetContainerView(target: StrengthSetContainerView)
}
