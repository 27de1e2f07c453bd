/*
 * Decides whether duplicating the workout is allowed, based on how many clones already exist. A
 * refusal shows the upgrade screen. Otherwise it copies the plan definition with its activities
 * and hands the outcome to WorkoutCopiedAction, keeping the subscription with the presenter's
 * others. It reads presenter.result, so loadData must have succeeded.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.extensions.RxJavaExtensionsUtils
import rx.Single
import workoutcopy.WorkoutCopiedAction

class WorkoutDetailPresenterOnDuplicateButtonClickedSubscriptionClosure(private val presenter: WorkoutDetailPresenter) : (Int) -> Unit {
    override fun invoke(numberOfCloneWorkouts: Int) {
        val isBasicUser = !presenter.userDetails.isPro
        val maxDuplicateWorkoutsAmount = 1

        // Non-pro users are refused at one existing clone or for pro-only plans; with zero clones
        // of a normal plan the copy proceeds. Pro users always get the copy.
        if (isBasicUser && (numberOfCloneWorkouts >= maxDuplicateWorkoutsAmount || presenter.result.planDefinition.proOnly)) {
            // Notify the view.
            presenter.view.showUpgradeScreen()
        } else {
            // Duplicate this workout and handle the copied result.
            val onWorkoutCopied = WorkoutCopiedAction(presenter)
            val insert = presenter.copyWorkout.CopyPlanAndActivitiesAndInsert(presenter.result.planDefinition)
            val subscription = RxJavaExtensionsUtils.subscribeSingleAction(
                    RxJavaExtensionsUtils.ioToMainSingle(Single.create(insert)),
                    onWorkoutCopied
            )
            presenter.subscriptions.add(subscription)
        }
    }
}
