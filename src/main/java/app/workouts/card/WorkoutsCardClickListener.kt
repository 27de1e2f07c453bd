/*
 * Handles clicks on the workouts card, chosen by kind. Kind 0 logs an analytics event, but only
 * once the card presenter is loaded, and then opens the workout overview at the current time. Kind
 * 1 opens the workout history. Any other kind opens the overview without tracking anything.
 */
package app.workouts.card

import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.workoutscard.view.WorkoutsCard

class WorkoutsCardClickListener(val card: WorkoutsCard, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { 

                val presenter = card.cardPresenter
                // Before loading, tracking is skipped but navigation below still happens.
                if (presenter.isLoaded) {
                    val params = AnalyticsParameterBuilder()
                    params.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "workout")
                    presenter.firebaseAnalyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, params)
                }
                presenter.navigator.openWorkoutOverview(Timestamp.Factory.now(), null)
            }
            1 -> { 
                card.cardPresenter.navigator.openWorkoutHistory()
            }
            else -> { 
                card.cardPresenter.navigator.openWorkoutOverview(Timestamp.Factory.now(), null)
            }
        }
    }
}
