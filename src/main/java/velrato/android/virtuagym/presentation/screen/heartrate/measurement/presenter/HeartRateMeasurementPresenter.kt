/*
 * Drives a heart-rate measurement screen through the View interface. It receives an ActivityInfo,
 * fills the header and summary from it, turns a list of graph entries into min, max and average
 * figures, and flips a pause flag while showing the matching button. SetActivity and
 * UpdateActivityUI are Rx Func1 steps that each return the activity they were given. SetActivity
 * also stores it in activityInformation, which the save closure reads later, so it has to run
 * first. The separate closure classes use the injected fields and the view directly.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter

import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.pro.sportgooi.R
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.model.HeartRateMeasurementModel
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class HeartRateMeasurementPresenter @Inject constructor() : ScreenPresenter() {
    /**
     * Must be assigned before any method that touches the view is called, because reading an unset
     * lateinit property throws.
     */
    lateinit var view: View

    @Inject
    lateinit var model: HeartRateMeasurementModel

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var activityHeartRateSessionMapper: ActivityHeartRateSessionMapper

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var heartRateJsonParser: HeartRateJsonParser

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var durationFormatter: DurationFormatter

    lateinit var activityInformation: ActivityInfo
    val subscriptions: CompositeSubscription = CompositeSubscription()

    internal var isPaused = false

    /**
     * Each entry is rounded to an Int before use: for values 72.4, 80.6 and 65.5, the rounded 72,
     * 81 and 66 give max 81, min 66, sum 219 and average 73.
     */
    fun updateGraph(heartRateReading: List<GraphEntry>) {
        var sum = 0f
        // Zero means no minimum has been found yet, so an empty list leaves min and max at 0, and
        // the first reading always replaces min.
        var min = 0
        var max = 0

        heartRateReading.forEach { graphEntry ->
            val heartRate = graphEntry.value.roundToInt()

            if (heartRate > max) {
                max = heartRate
            }

            if (min == 0 || heartRate < min) {
                min = heartRate
            }

            sum += heartRate
        }

        // This check avoids dividing by zero, so an empty list reports an average of 0.
        val average = if (heartRateReading.isEmpty()) 0 else (sum / heartRateReading.size).roundToInt()

        view.setMinHeartRate(min)
        view.setMaxHeartRate(max)
        view.setAverageHeartRate(average)
        // The lowest heart rate is given the same value as the minimum.
        view.setLowestHeartRate(min)
        view.setGraphEntries(heartRateReading)
    }

    fun togglePause() {
        // Shows the button for the state before the flip: when not paused, it shows the pause
        // button and then sets isPaused to true.
        if (isPaused) {
            view.showPlayButton()
        } else {
            view.showPauseButton()
        }
        isPaused = !isPaused
    }

    inner class SetActivity : Func1<Any?, Any> {

        /**
         * The cast throws for null or for any input that is not an ActivityInfo.
         */
        override fun call(activityInfo: Any?): Any {
            activityInformation = activityInfo as ActivityInfo
            return activityInformation
        }
    }

    inner class UpdateActivityUI : Func1<Any, Any> {

        override fun call(activityInfo: Any): Any {
            val info = activityInfo as ActivityInfo

            // Set the title of the header
            val title = info.definition.name!!
            view.setActivityTitle(title)
            view.setActivitySubtitle(info.definition.description)

            // Create the summary string for the activity
            val kcals = resourceRetriever.getFormattedStringWithInt(R.string.activity_kcals, info.activity!!.kcal)
            val duration = durationFormatter.format(info.activity!!.duration, DurationFormatter.DurationFormat.NORMAL)
            // Locale.ENGLISH fixes the formatting, and the result is the duration text, one space,
            // then the kcal text.
            val summaryText = "%s %s".format(Locale.ENGLISH, duration, kcals)
            view.setSummary(summaryText)

            return activityInfo
        }
    }

    interface View {
        val elapsedMillis: Long
        val startTimeMillis: Long

        val userAge: Int
        val isMeasuring: Boolean
        val connectedDevice: ZallaFenDevice.Model?
        val heartRateJson: String?

        // Graph-related functions
        fun setGraphEntries(entries: List<GraphEntry>)

        fun setMaxHeartRate(heartRate: Int)
        fun setMinHeartRate(heartRate: Int)
        fun setAverageHeartRate(heartRate: Int)
        fun setLowestHeartRate(heartRate: Int)

        fun showPlayButton()
        fun showPauseButton()

        fun setActivityTitle(title: String?)
        fun setActivitySubtitle(subtitle: String?)
        fun setSummary(summary: String?)

        fun startMeasurement()
        fun finish()
        fun finish2()

        fun showSavedActivity(activityInformation: ActivityInfo?)
        fun showLoading()
        fun hideLoading()
        fun showError()
    }
}
