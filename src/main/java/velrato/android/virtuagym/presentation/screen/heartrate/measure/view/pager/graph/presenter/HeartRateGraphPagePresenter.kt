/*
 * Holds the state for the graph page: the event bus, the user details, the attached view, the
 * subscription set, and the running maximum, minimum and started flag. The fragment reads and
 * updates this state from its bus handlers.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class HeartRateGraphPagePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var bus: HeartRateMeasureBus

    @Inject
    lateinit var userDetails: UserDetails

    var view: View? = null
    /**
     * The fragment adds subscriptions to this set in onResume and clears it in onPause.
     */
    val subscriptions = CompositeSubscription()

    var maxHeartRate = 0
    /**
     * Starting at Integer.MAX_VALUE means the first reading always becomes the minimum. The value
     * is never reset afterwards, so it can only go down.
     */
    var lowestHeartRate = Integer.MAX_VALUE
    var isStarted = false

    interface View {
        fun showMinimum(y: Int)
        fun showMaximum(y: Int)
        fun showGraphEntries(graphEntries: List<GraphEntry>)
    }
}
