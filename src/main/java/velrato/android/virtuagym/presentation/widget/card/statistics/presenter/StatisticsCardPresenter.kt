/*
 * Formats activity totals with the default locale's number format and pushes them into a
 * StatisticsView. It also holds the injected settings the card reads and a subscription group for
 * the card's profile request. The view field must be assigned before any show method runs;
 * StatisticsCard assigns it when its content is shown.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.presenter

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.widget.card.statistics.model.StatisticsCardRetrieveInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.ceil
import rx.subscriptions.CompositeSubscription

class StatisticsCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var distanceUnit: DistanceUnit

    @Inject
    lateinit var distanceConverter: DistanceConverter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var statisticsCardRetrieveInteractor: StatisticsCardRetrieveInteractor

    /**
     * Assigned by StatisticsCard.onContentShown. Every show method throws
     * UninitializedPropertyAccessException until then.
     */
    lateinit var view: StatisticsView
    /**
     * StatisticsCard adds its profile request here and clears it in onPause. clear() unsubscribes
     * what it holds, but the group stays usable for later requests.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Grouping follows the device locale: 12345 becomes "12,345" in an English (US) locale and
     * "12.345" in a German one.
     */
    fun formatNumber(number: Long): String {
        return NumberFormat.getInstance().format(number)
    }

    /**
     * Hides the loader before showing the error, so the two are never visible together.
     */
    fun showLoadError() {
        view.hideLoader()
        view.showError(resourceRetriever.getString(R.string.error_failed_load_statistics))
    }

    fun showCaloriesBurned(totalKcal: Long) {
        view.setCaloriesBurned(formatNumber(totalKcal))
    }

    fun showFitnessPoints(fitnessPoints: Long) {
        view.setFitnessPoints(formatNumber(fitnessPoints))
    }

    fun showMinutesOfExercise(totalMin: Long) {
        view.setMinutesOfExercise(formatNumber(totalMin))
    }

    /**
     * Totals arrive in kilometres. For MILES, if kmToMiles(10f) returns about 6.21, ceil turns it
     * into 7, which is shown as "7".
     */
    fun showTotalTraveled(totalKm: Long) {
        when (distanceUnit) {
            DistanceUnit.KM -> view.setTotalTraveled(formatNumber(totalKm))
            DistanceUnit.MILES -> {
                // Miles are rounded up to whole numbers
                val miles = distanceConverter.kmToMiles(totalKm.toFloat())
                view.setTotalTraveled(formatNumber(ceil(miles.toDouble()).toLong()))
            }
        }
    }

    /**
     * Implemented by StatisticsCard. The presenter and the card call these methods to switch the
     * card's states and fill its four values.
     */
    interface StatisticsView {

        fun showError(message: String)

        fun hideError()

        fun showLoader()

        fun showContent()

        fun hideContent()

        fun hide()

        fun hideLoader()

        fun setCaloriesBurned(valueText: String)

        fun setFitnessPoints(valueText: String)

        fun setMinutesOfExercise(valueText: String)

        fun setTotalTraveled(valueText: String)

        fun setTotalTraveledLabelText(stringResId: Int)

        fun show()
    }
}
