/*
 * Sends a tap on the current workout plan card to the workout overview for the present moment,
 * through the navigator of the card's presenter. Type 0 navigates directly, while any other type
 * first checks the user's coaching features, yet both outcomes open the same overview with a null
 * second argument.
 */
package app.workoutplan

import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard

class CurrentWorkoutPlanClickListener(
    val card: CurrentWorkoutPlanCard,
    val type: Int
) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    card.presenter.navigator.openWorkoutOverview(Timestamp.now(), null)
                }
                else -> {
                    val presenter = card.presenter
                    if (presenter.userDetails.hasCoachingFeatures()) {
                        presenter.navigator.openWorkoutOverview(Timestamp.now(), null)
                    } else {
                        // Non-coaching users land on the workouts for the current moment, like
                        // the card's own click.
                        presenter.navigator.openWorkoutOverview(Timestamp.now(), null)
                    }
                }
            }
        }
}
