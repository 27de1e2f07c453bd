/*
 * Click handler that records a share-click analytics event naming the highlighted summary items,
 * then hides the presenter view's empty view.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.view.View

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent

class TrainingSummaryActivityInitShareButtonClosure(private val activity: TrainingSummaryActivity): (View) -> Unit {

    override operator fun invoke(it: View) {
        val presenter = activity.presenter
        // Joins the labels of highlighted items in list order; for example, highlighted "Time" and
        // "Calories" give "Time,Calories".
        val contentIds = presenter.trainingSummaryItems.filter { it.highlighted }.joinToString(",") { it.labelText }
        // Falls back to "none" when nothing is highlighted, so the content id parameter is never
        // sent blank.
        val contentId = if (contentIds.isNotEmpty()) contentIds else "none"
        val params = AnalyticsParameterBuilder()
        params.addParameter(AnalyticsParameterEvent.CONTENT_ID, contentId)
        presenter.firebaseAnalyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_TRAINING_SHARE_CLICK, params)
        presenter.view.hideEmptyView()
    }

}
