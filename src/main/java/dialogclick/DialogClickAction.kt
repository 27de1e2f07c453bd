/*
 * A single DialogInterface click listener serves many screens. Each public constructor stores its
 * screen object with a fixed branch number, and onClick casts the target back to that type and
 * acts on the tapped index which. The private primary constructor keeps target and branch paired,
 * since a mismatched pair would fail the cast in onClick. Dismissal differs by branch: branches 0,
 * 15 and the fallback dismiss before acting, most others act and then dismiss, and branches 1 and
 * 9 never dismiss.
 */
package dialogclick

import android.content.DialogInterface
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.profile.view.CoachProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.card.progress.FitnessProgressCardBottomBarPresenter
import kotlinx.coroutines.launch

// branch selects which screen's dialog this listener serves; target is that screen's object
public class DialogClickAction private constructor(
    public val target: Any,
    public val branch: Int
) : DialogInterface.OnClickListener {
    /**
     * Each overload fixes the branch for its target type; for example, a WorkoutEditorActivity
     * gets branch 12, so which 0 in onClick requests a camera capture from its presenter.
     */
    public constructor(listener: BaseCardView.OnOverflowClickListener) : this(listener, 0)
    public constructor(presenter: FeedbackOptionsPresenter) : this(presenter, 1)
    public constructor(activity: CoachClientDetailActivity) : this(activity, 2)
    public constructor(fragment: CoachHomeAccountFragment) : this(fragment, 3)
    public constructor(fragment: CoachHomeClientListFragment) : this(fragment, 4)
    public constructor(activity: CoachProfileEditorActivity) : this(activity, 5)
    public constructor(activity: TrainingDetailsActivity) : this(activity, 6)
    public constructor(fragment: HomeMeFragment) : this(fragment, 7)
    public constructor(activity: UserProfileActivity) : this(activity, 8)
    public constructor(activity: QrCaptureActivity) : this(activity, 9)
    public constructor(activity: TrainingSummaryActivity) : this(activity, 10)
    public constructor(activity: WorkoutEditorActivity) : this(activity, 12)
    public constructor(activity: WorkoutHistoryActivity) : this(activity, 13)
    public constructor(fragment: CalendarDayPageFragment) : this(fragment, 14)
    public constructor(presenter: FitnessProgressCardBottomBarPresenter) : this(presenter, 15)
    /**
     * Branch numbers do not follow constructor order: 11 belongs to this Function1 overload, and
     * onClick has no case 11, so this callback is reached through the else branch.
     */
    public constructor(onOptionsSelected: Function1<Int, Unit>) : this(onOptionsSelected, 11)

    /**
     * Generic types are erased at runtime, so the fallback's cast of target to Function1<Int,
     * Unit> is unchecked; the suppression covers that cast.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onClick(dialog: DialogInterface?, which: Int) {
        // dialog is nullable, and every branch except 1, 9 and the fallback dereferences it with
        // !!, so a null dialog throws in those branches.
        when (branch) {
            0 -> {
                // The dialog is dismissed first, then which is passed unchanged to the overflow
                // listener's item callback.
                dialog!!.dismiss()
                (target as BaseCardView.OnOverflowClickListener).listener.onItemClicked(which)
            }
            1 -> {
                val presenter = target as FeedbackOptionsPresenter
                // Only indexes 0 to 3 act; any other which does nothing, and this branch never
                // dismisses the dialog itself.
                when (which) {
                    0 -> presenter.openAskAQuestion()
                    1 -> presenter.sendFeedbackEmail(isBug = true)
                    2 -> presenter.sendFeedbackEmail(isBug = false)
                    // The store listing is opened for the package name of the presenter's own
                    // activity.
                    3 -> presenter.externalActionHandler.openStoreListing(presenter.activity.packageName)
                }
            }
            2 -> {
                // Index 0 asks for a camera capture and every other index opens the image picker;
                // either way the presenter is passed back into its own picker controller.
                when (which) {
                    0 -> {
                        val presenter = (target as CoachClientDetailActivity).presenter
                        presenter.imagePickerController.requestCameraCapture(presenter)
                    }
                    else -> {
                        val presenter = (target as CoachClientDetailActivity).presenter
                        presenter.imagePickerController.pickImage(presenter)
                    }
                }
                dialog!!.dismiss()
            }
            3 -> {
                // Same camera-or-picker split as branch 2, for the account fragment's presenter.
                when (which) {
                    0 -> {
                        val presenter = (target as CoachHomeAccountFragment).presenter
                        presenter.imagePickerController.requestCameraCapture(presenter)
                    }
                    else -> {
                        val presenter = (target as CoachHomeAccountFragment).presenter
                        presenter.imagePickerController.pickImage(presenter)
                    }
                }
                dialog!!.dismiss()
            }
            4 -> {
                when (which) {
                    // Index 0 only nulls the model's search query; any other index goes through
                    // the presenter's clearSearch.
                    0 -> (target as CoachHomeClientListFragment).presenter.model.searchQuery = null
                    else -> (target as CoachHomeClientListFragment).presenter.clearSearch()
                }
                dialog!!.dismiss()
            }
            5 -> {
                // Same camera-or-picker split as branch 2, for the profile editor's presenter.
                when (which) {
                    0 -> {
                        val presenter = (target as CoachProfileEditorActivity).presenter
                        presenter.imagePickerController.requestCameraCapture(presenter)
                    }
                    else -> {
                        val presenter = (target as CoachProfileEditorActivity).presenter
                        presenter.imagePickerController.pickImage(presenter)
                    }
                }
                dialog!!.dismiss()
            }
            6 -> {
                val presenter = (target as TrainingDetailsActivity).presenter
                // which indexes deleteOptions directly, so the list order must match the
                // shown items; an index out of range throws.
                presenter.deleteOption = presenter.deleteOptions.get(which)
                // The confirmation text is read from the option stored just above, so that
                // assignment must come first.
                presenter.view.showDeleteConfirmation(presenter.deleteOption.confirmationResId)
                dialog!!.dismiss()
            }
            7 -> {
                // Same camera-or-picker split as branch 2, for the home fragment's presenter.
                when (which) {
                    0 -> {
                        val presenter = (target as HomeMeFragment).presenter
                        presenter.imagePickerController.requestCameraCapture(presenter)
                    }
                    else -> {
                        val presenter = (target as HomeMeFragment).presenter
                        presenter.imagePickerController.pickImage(presenter)
                    }
                }
                dialog!!.dismiss()
            }
            8 -> {
                when (which) {
                    0 -> (target as UserProfileActivity).presenter.view.showLoading()
                    else -> (target as UserProfileActivity).presenter.view.hideProgress()
                }
                dialog!!.dismiss()
            }
            // which is ignored and the dialog is not dismissed here; the capture activity is
            // finished instead.
            9 -> {
                (target as QrCaptureActivity).finish()
            }
            10 -> {
                // hideShareButton starts the camera, showProgress the gallery picker.
                when (which) {
                    0 -> (target as TrainingSummaryActivity).presenter.view.hideShareButton()
                    else -> (target as TrainingSummaryActivity).presenter.view.showProgress()
                }
                dialog!!.dismiss()
            }
            12 -> {
                // Same camera-or-picker split as branch 2, for the workout editor's presenter.
                when (which) {
                    0 -> {
                        val presenter = (target as WorkoutEditorActivity).presenter
                        presenter.imagePickerController.requestCameraCapture(presenter)
                    }
                    else -> {
                        val presenter = (target as WorkoutEditorActivity).presenter
                        presenter.imagePickerController.pickImage(presenter)
                    }
                }
                dialog!!.dismiss()
            }
            13 -> {
                val presenter = (target as WorkoutHistoryActivity).presenter
                // The option is chosen by index from deleteTrainingOptions; DELETE_ALL_DAYS asks
                // for confirmation first, and any other option starts the delete at once.
                when (presenter.deleteTrainingOptions.get(which)) {
                    DeleteTrainingOption.DELETE_ALL_DAYS -> presenter.view.showDeleteConfirmationDialog()
                    else -> presenter.scope.launch {
                        presenter.onDeleteOptionClicked()
                    }
                }
                dialog!!.dismiss()
            }
            14 -> {
                val presenter = (target as CalendarDayPageFragment).presenter
                // Same index-to-option lookup as branch 6; the choice is stored before its
                // confirmationResId is read for showDeleteCount.
                presenter.selectedDeleteTrainingOption = presenter.deleteTrainingOptions.get(which)
                presenter.view.showDeleteCount(presenter.selectedDeleteTrainingOption.confirmationResId)
                dialog!!.dismiss()
            }
            15 -> {
                val presenter = target as FitnessProgressCardBottomBarPresenter
                // The dialog closes before the action here, so runDefaultAction (index 0) or
                // openZallaFenOnyxSettings (any other index) starts with it already gone.
                dialog!!.dismiss()
                when (which) {
                    0 -> presenter.runDefaultAction()
                    else -> presenter.navigator.openZallaFenOnyxSettings()
                }
            }
            else -> {
                // The fallback serves branch 11 and any unknown branch. It tolerates a null dialog
                // and passes which unchanged to the stored function, so tapping the third item
                // invokes it with 2.
                dialog?.dismiss()
                (target as Function1<Int, Unit>).invoke(which)
            }
        }
    }
}
