/*
 * Acts as an RxJava Action1 for a statistics card. It either pushes a loaded user profile's four
 * totals to the presenter or reports a load error, as chosen by the mode.
 */
package app.statistics

import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter
import rx.functions.Action1

// Mode 0 shows the loaded profile statistics, any other mode handles a load failure.
class ProfileStatisticsAction(val presenter: StatisticsCardPresenter, val mode: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (mode) {
            0 -> {
                val userProfile = value as UserProfile?
                if (userProfile != null) {
                    // Each total that is null is shown as 0, so a profile with no kcal still
                    // displays a value.
                    presenter.showCaloriesBurned(userProfile.totalKcal ?: 0L)
                    presenter.showMinutesOfExercise(userProfile.totalMin ?: 0L)
                    presenter.showTotalTraveled(userProfile.totalKm ?: 0L)
                    presenter.showFitnessPoints(userProfile.fitnessPoints ?: 0L)
                    presenter.view.hideLoader()
                    presenter.view.hideError()
                    presenter.view.hideContent()
                } else {
                    // A null profile is handled the same way as a failed load.
                    presenter.showLoadError()
                }
            }
            else -> {
                // The failure value itself is ignored, and only the error state is shown.
                presenter.showLoadError()
            }
        }
    }
}
