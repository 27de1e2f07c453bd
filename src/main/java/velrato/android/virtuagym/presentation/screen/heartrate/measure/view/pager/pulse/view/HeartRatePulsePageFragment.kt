/*
 * Fragment that renders the heart-rate pulse page and wires heart-rate bus events to the presenter
 * and to its own view methods. onCreateView inflates the layout, injects dependencies, pads the
 * zone header and sets up the circle switcher animations. onViewCreated registers this fragment as
 * the presenter's view. onResume subscribes to six bus streams and onPause clears them, so events
 * reach the page only while it is resumed. Each View method looks up its child widgets again on
 * every call and forwards the value to them.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view

import rx.functions.Action1
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateZoneBar
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.presenter.HeartRatePulsePagePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class HeartRatePulsePageFragment : Fragment(), HeartRatePulsePagePresenter.View {
    @Inject
    lateinit var presenter: HeartRatePulsePagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val view = inflater.inflate(R.layout.fragment_heart_rate_pulse_page, container, false)
        // Injection happens here, so the presenter and its bus are set before onViewCreated and
        // onResume read them.
        Injector.getFragmentComponent(this).injectHeartRatePulsePageFragment(this)

        view.findViewById<RelativeLayout>(R.id.heart_rate_zone)?.let {
            // Shifts the header's content down by the status bar height while keeping the padding
            // from the layout.
            it.setPadding(it.paddingLeft, it.paddingTop + getStatusBarHeight(), it.paddingRight, it.paddingBottom)
        }

        // Both animations get the same interpolator and a 1500 ms duration, so the outgoing and
        // incoming circles move in step.
        view.findViewById<ViewSwitcher>(R.id.circle)?.inAnimation?.interpolator = AccelerateInterpolator()
        view.findViewById<ViewSwitcher>(R.id.circle)?.outAnimation?.interpolator = AccelerateInterpolator()

        view.findViewById<ViewSwitcher>(R.id.circle)?.inAnimation?.duration = 1500
        view.findViewById<ViewSwitcher>(R.id.circle)?.outAnimation?.duration = 1500

        return view
    }

    @SuppressLint("DiscouragedApi")
    private fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name; an id of 0 means it was not found, and the
        // height is then taken as 0.
        val statusBarHeightResource = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (statusBarHeightResource > 0) {
            resources.getDimensionPixelSize(statusBarHeightResource)
        } else {
            0
        }
    }

    override fun onPause() {
        super.onPause()
        // clear() unsubscribes the current subscriptions but keeps the CompositeSubscription
        // usable, so the next onResume can add new ones to it.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Connecting and activating both reset the zone to null, which turns the circle grey. The
        // ready and paused events stop the pulse, session start begins it, and each received
        // HeartRate passes its value to the view.
        presenter.subscriptions.add(presenter.bus.subscribe(HeartRateMeasureBus.connectingObservable, Action1<Void> { presenter.updateZone(null) }))
        presenter.subscriptions.add(presenter.bus.subscribe(HeartRateMeasureBus.activatingObservable, Action1<Void> { presenter.updateZone(null) }))
        presenter.subscriptions.add(presenter.bus.subscribe(HeartRateMeasureBus.readyForHeartRateSessionObservable, Action1<Void> { presenter.view.stopPulse() }))
        presenter.subscriptions.add(presenter.bus.subscribe(HeartRateMeasureBus.sessionStartedObservable, Action1<Void> { presenter.view.startPulse() }))
        presenter.subscriptions.add(presenter.bus.subscribe(HeartRateMeasureBus.sessionPausedObservable, Action1<Void> { presenter.view.stopPulse() }))
        presenter.subscriptions.add(presenter.bus.subscribe(HeartRateMeasureBus.heartRateReceivedObservable, Action1<HeartRate> { heartRate -> presenter.view.setHeartRate(heartRate.value) }))
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // onViewCreated runs before onResume, so presenter.view is set before any bus callback can
        // reach it.
        presenter.view = this
    }

    /**
     * The !! asserts that the layout and widget exist; a call made after the view is destroyed
     * would throw. The same bpm goes to both the pulse view and the zone bar.
     */
    override fun setHeartRate(heartRate: Int) {
        view?.findViewById<HeartRatePulseView>(R.id.pulse)!!.setHeartRate(heartRate)
        view?.findViewById<HeartRateZoneBar>(R.id.heart_rate_zone_bar)!!.setHeartRate(heartRate)
    }

    override fun startPulse() {
        view?.findViewById<HeartRatePulseView>(R.id.pulse)!!.startPulsing()
    }

    override fun setZone(zone: HeartRateZone?) {
        view?.findViewById<HeartRatePulseView>(R.id.pulse)!!.setZone(zone)
    }

    override fun setCircleColor(color: Int) {
        // Tints the currently hidden child and then switches to it, so the new color animates in
        // while the old circle animates out. This assumes the switcher's children are ImageViews.
        view?.findViewById<ViewSwitcher>(R.id.circle)?.nextView?.let { view ->
            (view as ImageView).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        view?.findViewById<ViewSwitcher>(R.id.circle)?.showNext()
    }

    override fun stopPulse() {
        view?.findViewById<HeartRatePulseView>(R.id.pulse)!!.stopPulsing()
    }

    override fun setLabelText(name: String) {
        view?.findViewById<TextView>(R.id.heart_rate_label)!!.text = name
    }

    override fun setPercentage(percentage: Int) {
        view?.findViewById<HeartRateZoneBar>(R.id.heart_rate_zone_bar)!!.setPercentage(percentage)

        // The percentage appears as a plain integer, with no symbol added.
        view?.findViewById<TextView>(R.id.heart_rate_percentage)!!.text = percentage.toString()
    }
}
