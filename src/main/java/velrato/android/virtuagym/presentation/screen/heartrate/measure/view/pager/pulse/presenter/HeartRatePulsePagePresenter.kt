/*
 * Holds the state behind the heart-rate pulse page and passes zone changes on to its view. The
 * fragment assigns itself as the view and calls into this presenter from bus events. updateZone
 * stores the zone, then sets both the zone and the circle color on the view. The fragment fills
 * and clears the subscriptions container.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class HeartRatePulsePagePresenter @Inject constructor() : Presenter() {
    interface View {
        fun setHeartRate(heartRate: Int)
        fun startPulse()
        fun setZone(heartRateZone: HeartRateZone?)
        fun setCircleColor(color: Int)
        fun stopPulse()
        fun setLabelText(name: String)
        fun setPercentage(percentage: Int)
    }

    @Inject
    lateinit var bus: HeartRateMeasureBus
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Must be assigned before updateZone runs, or the lateinit access throws.
     */
    lateinit var view: View
    var zone: HeartRateZone? = null
    var isFirstLoad = false
    val subscriptions = CompositeSubscription()

    fun updateZone(zone: HeartRateZone?) {
        this.zone = zone
        view.setZone(zone)
        // A null zone falls back to opaque grey; toInt is needed because the ARGB literal is too
        // large for a signed Int.
        view.setCircleColor(zone?.color ?: 0xff888888.toInt())
    }
}
