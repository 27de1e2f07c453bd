/*
 * Routes clicks from many screens, widgets, dialogs and list holders through one
 * View.OnClickListener. Each public constructor tags its target with a fixed index from 3 to 29,
 * and onClick switches on that index, casts target back to the matching type and reaches into its
 * presenter, navigator, listener or views to perform the action. Because the primary constructor
 * is private, index and target type always agree, so each cast matches the object it receives.
 * Most branches delegate at once; the habits overview, video playback and set-deletion branches
 * make their own decisions.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.progress.detail.view.ProgressTrackerDetailActivity
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.common.presentation.progress.overview.metrics.view.ProgressMetricsFragment
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentAdapter
import velrato.android.common.presentation.screen.grantaccess.view.GrantAccessSettingsActivity
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog
import velrato.android.common.presentation.widget.dialog.confirmationpro.ConfirmationProDialog
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption
import velrato.android.features.achievements.presentation.AchievementBus
import velrato.android.features.achievements.presentation.view.AchievementViewHolder
import velrato.android.features.habits.presentation.dialog.HabitCompletedDialog
import velrato.android.features.habits.presentation.dialog.HabitIntroductionDialog
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.features.habits.presentation.widget.habitplanoverview.view.HabitPlanOverviewWidget
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenterShowBecomeProClosure
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader.PlanHeaderViewHolder
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.StrengthActivityEditorActivity
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Shared click listener; [index] selects which action runs on [target].
 */
class ClickHandler private constructor(val index: Int, val target: Any) : View.OnClickListener {
    /**
     * Each constructor fixes the index that onClick switches on; no constructor here produces 0 to
     * 2, and 29 is handled by the else branch.
     */
    constructor(target: CoachSelectedClientBottomBar) : this(3, target)
    constructor(target: CoachSelectedClientImage) : this(4, target)
    /**
     * Wraps any view lambda so it can share this listener; branch 5 simply invokes it with the
     * clicked view.
     */
    constructor(target: Function1<View, Unit>) : this(5, target)
    constructor(target: ProgressTrackerDetailActivity) : this(6, target)
    constructor(target: ProgressDetailListItemDelegateAdapter.ViewHolder) : this(7, target)
    constructor(target: ProgressMetricsFragment) : this(8, target)
    constructor(target: ProgressMetricsSelectorActivity) : this(9, target)
    constructor(target: FilterEquipmentAdapter.ViewHolder) : this(10, target)
    constructor(target: GrantAccessSettingsActivity) : this(11, target)
    constructor(target: ProgressCard) : this(12, target)
    constructor(target: SingleButtonDialog) : this(13, target)
    constructor(target: ConfirmationProDialog) : this(14, target)
    constructor(target: BottomSheetFilterOptionFragment) : this(15, target)
    constructor(target: FixedSearchBar) : this(16, target)
    constructor(target: SecondsCounter) : this(17, target)
    constructor(target: BrandAwareToggleOption) : this(18, target)
    constructor(target: AchievementViewHolder) : this(19, target)
    constructor(target: HabitCompletedDialog) : this(20, target)
    constructor(target: HabitIntroductionDialog) : this(21, target)
    constructor(target: HabitPlanOverviewWidget) : this(22, target)
    constructor(target: HabitsWeekOverviewWidget) : this(23, target)
    constructor(target: HabitWeekWidgetView) : this(24, target)
    constructor(target: VideoWorkoutDetailActivity) : this(25, target)
    constructor(target: VideoWorkoutCollectionWidget) : this(26, target)
    constructor(target: PlanHeaderViewHolder) : this(27, target)
    constructor(target: StrengthSetRowView) : this(28, target)
    constructor(target: StrengthActivityEditorActivity) : this(29, target)

    /**
     * Needed for the generic Function1 cast in branch 5, which cannot be checked at runtime
     * because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when(index) {
            3 -> (target as CoachSelectedClientBottomBar).presenter.navigator.openSelectCoachClient()
            4 -> (target as CoachSelectedClientImage).presenter.coachNavigator.openSelectCoachClient()
            // The !! throws if onClick is called with a null view, since the lambda takes a
            // non-null View.
            5 -> (target as Function1<View, Unit>).invoke(view!!)
            6 -> {
                val activity = target as ProgressTrackerDetailActivity
                // Resets the list to its first position, then opens the content-type spinner's
                // dropdown programmatically, as if it had been tapped.
                activity.findViewById<RecyclerView>(R.id.list).scrollToPosition(0)
                activity.findViewById<AppCompatSpinner>(R.id.content_type_selector).performClick()
            }
            7 -> {
                val holder = target as ProgressDetailListItemDelegateAdapter.ViewHolder
                // Flips the row's checkbox by reading its current state and writing the opposite;
                // both lookups use the AppCompat checkbox id inside the holder's item view.
                holder.itemView.findViewById<BrandAwareCheckBox>(androidx.appcompat.R.id.checkbox).isChecked =
                    !holder.itemView.findViewById<BrandAwareCheckBox>(androidx.appcompat.R.id.checkbox).isChecked
            }
            8 -> {
                val fragment = target as ProgressMetricsFragment
                (fragment.view?.findViewById<View>(R.id.content_type_selector) as AppCompatSpinner).performClick()
            }
            9 -> {
                val presenter = (target as ProgressMetricsSelectorActivity).presenter
                presenter.view.finishSelection()
                // The flag is set only after finishSelection has returned on the view.
                presenter.selectionFinished = true
            }
            10 -> {
                val holder = target as FilterEquipmentAdapter.ViewHolder
                // Passes the item currently bound to the holder, so the holder must be bound
                // before it can be clicked.
                holder.listener.onItemClicked(holder.item)
            }
            11 -> {
                val activity = target as GrantAccessSettingsActivity
                val presenter = activity.presenter
                // Reads the switch state at click time. The switch itself is not clickable, so it
                // still shows the current access: granted access is offered for revoking, and
                // otherwise the grant prompt is shown.
                if (activity.findViewById<BrandAwareSwitch>(R.id.grant_access_switch).isChecked) {
                    presenter.view.showRevokeAccessDialog()
                } else {
                    presenter.view.showChangeAccessDialog()
                }
            }
            12 -> (target as ProgressCard).presenter.progressNavigator.openProgressTracker()
            13 -> {
                val dialog = target as SingleButtonDialog
                dialog.onButtonClicked(dialog)
            }
            14 -> {
                val dialog = target as ConfirmationProDialog
                // The listener receives the underlying dialog, and the fragment is dismissed only
                // after the callback returns; if the listener throws, the dialog stays open.
                dialog.listener.onOkClicked(dialog.dialog)
                dialog.dismiss()
            }
            15 -> (target as BottomSheetFilterOptionFragment).dismiss()
            16 -> {
                val searchBar = target as FixedSearchBar
                // The field is emptied before onSearchCleared is called, so any read of the text
                // during that callback sees it empty.
                searchBar.findViewById<EditText>(R.id.search).setText("")
                searchBar.onSearchCleared()
            }
            17 -> (target as SecondsCounter).hide()
            // With no listener set, the click does nothing.
            18 -> (target as BrandAwareToggleOption).clickListener?.invoke()
            19 -> {
                val holder = target as AchievementViewHolder
                // The injected bus must be initialized; the event itself goes through the shared subject.
                holder.bus
                AchievementBus.achievementItemClicked.onNext(holder.achievement)
            }
            20 -> {
                val dialog = target as HabitCompletedDialog
                // Unlike branch 14, neither habit dialog is dismissed in this branch.
                dialog.okClickedListener.onOkClicked(dialog.dialog)
            }
            21 -> {
                val dialog = target as HabitIntroductionDialog
                dialog.okClickedListener.onOkClicked(dialog.dialog)
            }
            22 -> (target as HabitPlanOverviewWidget).presenter.navigator.openHabitSettings()
            23 -> {
                val presenter = (target as HabitsWeekOverviewWidget).presenter
                // With at least one habit week, the overview activity is started for a result with
                // request code 34, so the result comes back to navigator.activity; with none, the
                // user goes to habit settings instead.
                if (!presenter.habitWeeks.isEmpty()) {
                    val navigator = presenter.navigatorHabits
                    val intent = Intent(navigator.activity, HabitsOverviewActivity::class.java)
                    val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
                    navigator.activity.startActivityForResult(intent, 34)
                    // Must run right after the activity is started so that the push-in-from-right
                    // pair replaces the default transition animation.
                    navigator.activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
                } else {
                    presenter.navigatorHabits.openHabitSettings()
                }
            }
            24 -> {
                val widgetView = target as HabitWeekWidgetView
                // Nothing happens without a listener; the widget's item must be set by then.
                widgetView.listener?.onHabitSelected(widgetView.widgetItem!!.habit)
            }
            25 -> {
                val activity = target as VideoWorkoutDetailActivity
                // Three outcomes: offline shows an error snackbar; online but not playable shows
                // the become-pro dialog with the content type's message; otherwise the play is
                // tracked with video id and content type, then playback starts.
                if (activity.networkDetector.isConnected()) {
                    val presenter = activity.presenter
                    if (presenter.view.canPlayVideo()) {
                        val builder = AnalyticsParameterBuilder()
                        builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, presenter.videoWorkoutDetailItem.videoId.toString())
                        builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, presenter.view.getConfig().contentType.type)
                        // The event is sent before startPlayback runs, so it is logged even if
                        // playback does not start.
                        presenter.firebaseAnalyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_VIDEO_WORKOUT_PLAY, builder)
                        presenter.view.startPlayback()
                    } else {
                        val proMessageType = presenter.view.getConfig().contentType.proMessageType
                        presenter.becomeProController.showClubUserBecomeProDialog(
                            proMessageType,
                            VideoWorkoutDetailPresenterShowBecomeProClosure(presenter)
                        )
                    }
                } else {
                    // The flag is raised before the snackbar appears, recording on the activity
                    // that the offline error has been shown.
                    activity.isNetworkErrorShown = true
                    val message = activity.resources.getString(R.string.error_video_no_network)
                    activity.showSnackbar(message)
                }
            }
            26 -> (target as VideoWorkoutCollectionWidget).onTopActionClicked()
            27 -> (target as PlanHeaderViewHolder).toggleSelection()
            28 -> {
                val rowView = target as StrengthSetRowView
                // Reports the row's position to the listener; without a listener the tap is
                // ignored.
                rowView.listener?.onValueInputClicked(rowView.position)
            }
            else -> {
                // Reached only through the StrengthActivityEditorActivity constructor (index 29),
                // and deletes the set that is currently selected in the editor.
                val presenter = (target as StrengthActivityEditorActivity).presenter
                val selectedIndex = presenter.mView.getSelectedSetIndex()
                val strengthActivity = presenter.activityInfo.activity!!
                // Both !! throw if the editor has no activity loaded or if no set exists at the
                // selected index.
                val set = strengthActivity.getSet(selectedIndex)!!
                // Sets are numbered by their position, so storing the shortened list (which marks
                // the activity modified) renumbers the remaining sets before the list is shown
                // again.
                strengthActivity.updateSets(strengthActivity.sets - set)
                val setType = strengthActivity.setType
                // The list is redrawn from the updated sets, so it shows the renumbered remainder.
                presenter.mView.showSets(strengthActivity.sets, setType)
                val size = strengthActivity.sets.size
                // Keeps the selection in range: deleting index 2 of 3 sets leaves 2, and min(2, 1)
                // selects 1; deleting index 0 of 3 keeps index 0; deleting the only set gives size
                // 0, so min(0, -1) passes -1.
                val newIndex = Math.min(selectedIndex, size - 1)
                presenter.mView.selectSet(newIndex)
                presenter.updateCurrentSetView()
                // Delete visibility follows the new set count.
                presenter.updateDeleteVisibility(size)
            }
        }
    }
}
