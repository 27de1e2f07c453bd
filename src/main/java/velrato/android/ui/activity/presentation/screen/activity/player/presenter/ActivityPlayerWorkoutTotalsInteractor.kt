/*
 * Injectable interactor whose only content is a nested empty WorkoutTotalsResult class.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter

import javax.inject.Inject

class ActivityPlayerWorkoutTotalsInteractor @Inject constructor() {

    class WorkoutTotalsResult()
}
