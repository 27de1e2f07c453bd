/*
 * Runs the heart rate measuring screen: device callbacks pass readings to handleHeartRate, which
 * updates the zone, buffers readings in the squasher while measuring and publishes them on
 * HeartRateMeasureBus. A Countup started by resumeMeasuring and halted by pauseMeasuring drives
 * the elapsed time, which each tick writes into the activity with recalculated calories and pushes
 * to the view and the progress notification. The view and injected fields must be set before any
 * callback arrives. A session ends through stopMeasuring with a BLEDisconnectListener, whose
 * onDisconnected cancels the notification and lets subclasses continue, for example to the result
 * screen.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter

import android.content.Context
import android.text.format.DateUtils
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.timer.Interval
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.Countup
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateMeasureModel
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateNotificationManager
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateSquasher
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementDraftDataFactory
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The lateinit fields are filled by injection after construction, so no method that reads them may
 * run before injection completes.
 */
class HeartRateMeasurePresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var model: HeartRateMeasureModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var heartRateMeasureBus: HeartRateMeasureBus

    @Inject
    lateinit var notificationManager: HeartRateNotificationManager

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var heartRateSquasher: HeartRateSquasher

    @Inject
    lateinit var zallaFenGoHeartRateController: ZallaFenGoHeartRateController

    @Inject
    lateinit var zallaFenPulseHeartRateController: ZallaFenPulseHeartRateController

    @Inject
    lateinit var heartRateMeasurementDraftFactory: HeartRateMeasurementDraftDataFactory

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * The screen implementing View is held here, and every method that updates the display reads
     * it, so it must be assigned before device callbacks or the countup start.
     */
    lateinit var view: View

    /**
     * Becomes true on the first measuring-started callback and backs isDeviceConnected and
     * wasConnected; nothing here sets it back to false.
     */
    private var measuringStarted: Boolean = false
    /**
     * True between resumeMeasuring and pauseMeasuring; only while it is true are incoming readings
     * buffered for the session.
     */
    var isMeasuring: Boolean = false
    /**
     * Shared by toggleLegend and toggleZoneInfo, and read by trackCurrentScreen to pick the
     * analytics screen.
     */
    private var isLegendShown: Boolean = false

    /**
     * Zone of the latest reading, kept so the legend can show it as soon as it opens; null until
     * the first reading.
     */
    private var currentZone: HeartRateZone? = null
    /**
     * Latest reading as received; it stays 0 until the first reading, which keeps
     * updateNotification from posting anything.
     */
    private var currentHeartRate: Int = 0
    /**
     * Set on each countup tick; it is null before the first tick and is passed to the notification
     * as null in that case.
     */
    private var elapsedDuration: Duration? = null
    private val subscriptions = CompositeSubscription()
    /**
     * Ticks on a seconds interval and reports to CountupListener, an inner class, so each tick can
     * reach this presenter's state.
     */
    private val countup = Countup(Interval.SECONDS, CountupListener())

    /**
     * Pauses first, so the countup stops and the save or discard button appears, and then asks the
     * connected model's controller to stop; for a model other than GO or PULSE, or no model, no
     * controller is called and disconnectListener never runs.
     */
    internal fun stopMeasuring(disconnectListener: BLEDisconnectListener) {
        pauseMeasuring()

        val connectedModel = model.detectConnectedModel()
        when (connectedModel) {
            ZallaFenDevice.Model.GO -> zallaFenGoHeartRateController.stopMeasuring(disconnectListener)
            ZallaFenDevice.Model.PULSE -> zallaFenPulseHeartRateController.stopMeasuring(disconnectListener)
            else -> {

            }
        }
    }

    /**
     * The toggles call this after flipping the flag, so the screen now visible is the one
     * reported.
     */
    fun trackCurrentScreen() {
        val screen: AnalyticsScreen = if (isLegendShown) {
            AnalyticsScreen.HEART_RATE_LEGENDA
        } else {
            AnalyticsScreen.HEART_RATE_MEASURE
        }
        analyticsInteractor.trackScreen(screen)
    }

    /**
     * activityInfo.activity must be non-null here; its stored duration is read as seconds when
     * formatted.
     */
    private fun showActivityInfo(activityInfo: ActivityInfo) {
        view.setActivityTitle(activityInfo.definition.name)
        view.setActivitySubtitle(activityInfo.definition.description)
        view.setDuration(
            durationFormatter.format(
                activityInfo.activity!!.duration,
                DurationFormatter.DurationFormat.NORMAL,
                TimeUnit.SECONDS
            )
        )
    }

    /**
     * The flag is set before the countup plays, so readings that arrive from now on are buffered;
     * the start button is also replaced by the stop button and the measuring controls.
     */
    private fun resumeMeasuring() {
        isMeasuring = true
        countup.play(scope)
        view.hideStartButton()
        view.showStopButton()
        view.showMeasuringControls()
        HeartRateMeasureBus.pauseSubject.onNext(null)
    }

    /**
     * Readings stop being buffered and the countup halts, but the device stays connected.
     */
    private fun pauseMeasuring() {
        isMeasuring = false
        countup.pause()
        view.showStopped()
        // A session with no buffered readings can only be discarded; once the squasher holds at
        // least one reading, saving is offered instead.
        if (heartRateSquasher.isEmpty()) {
            view.showDiscardButton()
        } else {
            view.showSaveButton()
        }
        HeartRateMeasureBus.resumeSubject.onNext(null)
    }

    /**
     * Opening the legend shows the last reading's zone and a pause button, while closing it shows
     * the play button; the flag flips afterwards, so this check reads the state from before the
     * tap.
     */
    fun toggleLegend() {
        if (isLegendShown) {
            view.showPlayButton()
        } else {
            view.showHeartRateZone(currentZone)
            view.showPauseButton()
        }
        isLegendShown = !isLegendShown
        trackCurrentScreen()
    }

    /**
     * Posts progress only once a positive reading exists and activityInfo is loaded; it is called
     * on every reading and every tick, so the notification follows both.
     */
    private fun updateNotification() {
        if (currentHeartRate > 0) {
            model.activityInfo?.let { activityInfo ->
                notificationManager.showProgress(currentHeartRate, elapsedDuration, activityInfo)
            }
        }
    }

    /**
     * Every reading updates the zone, the notification and the bus whether or not a session runs,
     * but it joins the squasher only while isMeasuring, so readings taken before start or during a
     * pause show live and are not saved.
     */
    internal fun handleHeartRate(heartRate: Int) {
        currentHeartRate = heartRate
        val zone = HeartRateZone.fromHeartRate(heartRate, userDetails.maxHeartRate)
        currentZone = zone
        if (isLegendShown) {
            view.showHeartRateZone(zone)
        }
        // The reading is stamped with its arrival time here, not with a time sent by the device.
        val hrValue = HeartRate(heartRate, Timestamp.now())

        if (isMeasuring) {
            heartRateSquasher.buffer.add(hrValue)
        }
        updateNotification()

        HeartRateMeasureBus.heartRateSubject.onNext(hrValue)
        // The list from getAll is sent after each reading, so subscribers receive the full
        // collection rather than only the new value.
        HeartRateMeasureBus.heartRateListSubject.onNext(heartRateSquasher.getAll())
    }

    /**
     * Offers to enable Bluetooth; any exception while building or showing the dialog is swallowed,
     * and nothing else reacts to the failure.
     */
    internal fun handleConnectFailed() {
        try {
            RequestBluetoothEnabledDialog(context).show()
        } catch (ignored: Exception) { }
    }

    /**
     * Called when the device reports that measuring started; from then on isDeviceConnected and
     * wasConnected report true.
     */
    internal fun handleMeasuringStarted() {
        measuringStarted = true
        view.showConnected()
        HeartRateMeasureBus.resetSubject.onNext(null)
    }

    /**
     * True once the device is connected and sends heart rates.
     */
    val isDeviceConnected: Boolean
        get() = measuringStarted

    /**
     * Same as isDeviceConnected: a heart rate has been received since the screen opened.
     */
    val wasConnected: Boolean
        get() = measuringStarted

    /**
     * Reads the same flag that both toggles flip, so it is true after an odd total number of
     * toggles of either kind.
     */
    val isZoneInfoShown: Boolean
        get() = isLegendShown

    /**
     * Counts the measured time; idle until the first start.
     */
    val measurementTimer: Countup
        get() = countup

    /**
     * Holds the screen's lookups so they can be cancelled together when the screen goes away.
     */
    val subscriptionHandler = SubscriptionHandler()

    /**
     * Starts (or resumes) taking the readings into the session.
     */
    fun startMeasurement() {
        resumeMeasuring()
    }

    /**
     * Pauses the session; the device stays connected.
     */
    fun stopMeasurement() {
        pauseMeasuring()
    }

    /**
     * The device stopped sending (connection lost or failed): the session is paused.
     */
    fun stopMeasuring() {
        pauseMeasuring()
    }

    /**
     * Ends the session: the device is disconnected and [disconnectListener] runs afterwards.
     */
    fun finishMeasurement(disconnectListener: BLEDisconnectListener) {
        // Delegates to the internal overload, which pauses the session before it stops the device.
        stopMeasuring(disconnectListener)
    }

    /**
     * Only forwards to the bus; no presenter state changes while the device connects.
     */
    fun onDeviceConnecting() {
        HeartRateMeasureBus.startSubject.onNext(null)
    }

    fun onRealHeartRateStarted() {
        handleMeasuringStarted()
    }

    fun updateHeartRate(heartRate: Int) {
        handleHeartRate(heartRate)
    }

    /**
     * Shows or hides the heart rate zones panel, which shows the zone of the last heart rate.
     */
    fun toggleZoneInfo() {
        // Shares its flag with toggleLegend, so both toggles see one open or closed state; opening
        // shows the last reading's zone along with the zone panel.
        if (isLegendShown) {
            view.hideZoneInfo()
        } else {
            view.showCurrentZone(currentZone)
            view.showHeartRateZones()
        }
        isLegendShown = !isLegendShown
        trackCurrentScreen()
    }

    /**
     * Reports the screen again on every resume, choosing legend or measure from the current flag.
     */
    fun onViewResumed() {
        trackCurrentScreen()
    }

    /**
     * Shows the activity the session is recorded for, once it was loaded or picked.
     */
    fun onActivityInfoLoaded(activityInfo: ActivityInfo) {
        showActivityInfo(activityInfo)
    }

    /**
     * The screen's pending subscriptions: added while the screen runs, all cancelled at once.
     */
    class SubscriptionHandler {
        private val subscriptions = CompositeSubscription()

        fun add(subscription: Subscription) {
            subscriptions.add(subscription)
        }

        /**
         * clear unsubscribes every added subscription but keeps the container usable, so add still
         * works after cancel.
         */
        fun cancel() {
            subscriptions.clear()
        }
    }

    /**
     * Being inner lets each tick write the presenter's elapsedDuration directly and read its model
     * and view.
     */
    private inner class CountupListener : Countup.Listener {
        /**
         * 5 minutes is 300000 ms, which is compared directly against the elapsed value.
         */
        private val flushIntervalMillis = TimeUnit.MINUTES.toMillis(5L)

        override fun onTick(elapsed: Int) {
            // The elapsed count is treated as milliseconds, and Duration derives the totalSeconds
            // used for the display below.
            elapsedDuration = Duration(elapsed.toLong(), TimeUnit.MILLISECONDS)

            // Flush the collected heart rate data every 5 minutes
            if (elapsed > 0 && elapsed % flushIntervalMillis == 0L) {
                // Zero is excluded so the first tick never flushes; at elapsed 300000 the
                // remainder is 0 and a flush happens, while at 301000 it is not.
                heartRateSquasher.flush()
            }

            // activityInfo and its activity must be set before the first tick, or the non-null
            // assertions throw; inside run, this is the ActivityInfo handed to the calorie
            // calculator.
            model.activityInfo!!.run {
                val activity = activity
                activity!!.duration = elapsedDuration!!
                // Calories are recomputed only after the new duration is stored, so these two
                // steps must keep their order.
                activity.kcal = activityCalorieCalculator.calculateCaloriesForActivity(this)
                activity.markModified()

                // formatElapsedTime turns seconds into MM:SS or H:MM:SS, so 125 seconds shows as
                // 02:05.
                view.setElapsedTime(DateUtils.formatElapsedTime(elapsedDuration!!.totalSeconds.toLong()))
                view.setCalories(model.activityInfo!!.activity!!.kcal)
            }

            // Refreshes the notification with the new elapsed time, which is skipped until a
            // positive reading exists.
            updateNotification()
        }
    }

    /**
     * The display operations the presenter drives; the screen that implements them is held in
     * view.
     */
    interface View {
        fun showPlayButton()
        fun showDiscardButton()
        fun showMeasuringControls()
        fun setElapsedTime(formatElapsedTime: String?)
        fun showPauseButton()
        fun showStopped()
        fun showHeartRateZone(currentZone: HeartRateZone?)
        fun showSaveButton()
        fun hideStartButton()
        fun showLoading()
        fun finish()
        fun setActivitySubtitle(title: String?)
        fun setDuration(duration: String?)
        fun showError()
        fun showConnected()
        fun setActivityTitle(title: String?)
        fun setCalories(kcal: Int)
        fun showReconnecting()
        fun showDisconnected()
        fun showStopButton()

        fun getStartTimeMillis(): Long

        fun hideChevron()
        fun showStartPauseLoading()
        fun finishScreen()
        fun showHeartRateZones()
        fun hideZoneInfo()
        fun setTimerText(timerText: String?)
        fun showDoubleButtons()
        fun showMeasuring()
        fun showStartState()
        fun showPauseState()
        fun allowScreenOff()
        fun keepScreenOn()
        fun loadThumbnail(url: String?)
        fun resetStartPauseButton()
        fun setCaloriesText(calories: Int)
        fun showCurrentZone(heartRateZone: HeartRateZone?)
        fun startTimerBlink()
        fun stopTimerBlink()
        fun getActivityLocalId(): Long
        fun onFinish()
    }

    /**
     * Base for the steps that run after the device disconnects; it is open so subclasses can call
     * super first and then continue.
     */
    open class BLEDisconnectListener(protected val presenter: HeartRateMeasurePresenter) : BluetoothDeviceInteractor.DisconnectListener {

        override fun onDisconnected() {
            // Removes the progress notification posted by updateNotification, using its fixed id.
            presenter.notificationManager.notificationManager.cancel(HeartRateNotificationManager.NOTIFICATION_ID)
        }
    }
}
