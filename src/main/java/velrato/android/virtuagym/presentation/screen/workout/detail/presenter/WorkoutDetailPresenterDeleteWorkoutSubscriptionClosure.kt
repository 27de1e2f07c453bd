/*
 * Callback that closes the current activity through the navigator, ignoring the Int it receives.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

class WorkoutDetailPresenterDeleteWorkoutSubscriptionClosure(private val presenter: WorkoutDetailPresenter) : (Int) -> Unit {
    override fun invoke(result: Int) {
        presenter.navigator.finishActivity()
    }
}
