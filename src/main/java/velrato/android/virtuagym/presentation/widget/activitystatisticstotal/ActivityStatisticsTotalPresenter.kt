/*
 * Supplies the statistics view with the distance unit, a kilometre-to-mile converter and locale
 * number formatting. ActivityStatisticsTotalView sets view and item, then drives all field
 * formatting itself.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.presentation.base.Presenter
import java.text.NumberFormat
import javax.inject.Inject

class ActivityStatisticsTotalPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var distanceUnit: DistanceUnit

    @Inject
    lateinit var distanceConverter: DistanceConverter

    /**
     * Set by ActivityStatisticsTotalView in its constructor. Reading it before then throws,
     * because it is lateinit.
     */
    lateinit var view: View

    lateinit var item: ActivityStatisticsTotalItem

    interface View {
        fun setCaloriesBurned(valueText: String)
        fun setMinutesOfExercise(valueText: String)
        fun setTotalTraveled(valueText: String)
        fun setTotalTraveledLabelText(stringResId: Int)
        fun setFitnessPoints(valueText: String)
    }

    /**
     * Uses the default locale's grouping, so 12345 can appear as "12,345" or "12.345".
     */
    fun format(value: Long): String {
        return NumberFormat.getInstance().format(value)
    }
}
