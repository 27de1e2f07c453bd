/*
 * Shows four activity totals in a layout inflated into this LinearLayout: calories, minutes,
 * distance and fitness points. The constructor inflates the layout and, outside the layout editor,
 * injects the presenter and registers itself as the presenter's view. setData stores the item on
 * the presenter and formats each value with presenter.format. It sends each result through the
 * presenter's View calls, which land in this class's own setters. Distance is shown in the
 * injected unit, with a matching label.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.ceil

class ActivityStatisticsTotalView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    ActivityStatisticsTotalPresenter.View {

    @Inject
    lateinit var presenter: ActivityStatisticsTotalPresenter

    init {
        inflate(context, R.layout.widget_activity_total_statistics, this)
        // In the layout editor, injection is skipped and presenter stays unset, so setData cannot
        // run there.
        if (!isInEditMode) {
            Injector.getViewComponent(this).injectActivityStatisticsTotalView(this)

            presenter.view = this
        }
    }

    /**
     * caloriesBurned, totalMin and fitnessPoints must be non-null, and so must totalKm when the
     * unit is KM or MILES. A null at any !! throws NullPointerException.
     */
    fun setData(item: ActivityStatisticsTotalItem) {
        presenter.item = item

        presenter.view.setCaloriesBurned(presenter.format(item.caloriesBurned!!))
        presenter.view.setMinutesOfExercise(presenter.format(presenter.item.totalMin!!))

        // Any unit other than KM or MILES leaves both the distance text and its label unchanged.
        when (presenter.distanceUnit) {
            DistanceUnit.KM ->
                presenter.view.setTotalTraveled(presenter.format(item.totalKm!!))
            DistanceUnit.MILES -> {
                val miles = presenter.distanceConverter.kmToMiles(item.totalKm!!.toFloat())
                // Miles are rounded up, so a converted 6.21 shows as 7.
                presenter.view.setTotalTraveled(presenter.format(ceil(miles.toDouble()).toLong()))
            }
            else -> {
            }
        }

        presenter.view.setFitnessPoints(presenter.format(item.fitnessPoints!!))

        when (presenter.distanceUnit) {
            DistanceUnit.KM ->
                presenter.view.setTotalTraveledLabelText(R.string.stats_profile_distance_new)
            DistanceUnit.MILES ->
                presenter.view.setTotalTraveledLabelText(R.string.stats_profile_distance_new_imp)
            else -> {
            }
        }
    }

    override fun setCaloriesBurned(valueText: String) {
        findViewById<TextView>(R.id.calories).text = valueText
    }

    override fun setMinutesOfExercise(valueText: String) {
        findViewById<TextView>(R.id.minutes_of_exercise).text = valueText
    }

    override fun setTotalTraveled(valueText: String) {
        findViewById<TextView>(R.id.total_traveled).text = valueText
    }

    override fun setTotalTraveledLabelText(stringResId: Int) {
        findViewById<TextView>(R.id.total_traveled_label).setText(stringResId)
    }

    override fun setFitnessPoints(valueText: String) {
        findViewById<TextView>(R.id.fitness_points).text = valueText
    }
}
