/*
 * Shows activity totals. setActivityStatistics flattens the diary list and passes it to the
 * presenter to summarize: only the done items when any exist, and all items otherwise. It then
 * writes calories, minutes and distance into their text views. The presenter and distanceUnit are
 * lateinit fields that must be injected before that call, or reading them throws.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

import android.util.AttributeSet
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.circle.BrandAwareCircle
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ActivityStatisticsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ActivityStatisticsPresenter.View {
    @Inject lateinit var presenter: ActivityStatisticsPresenter

    @Inject lateinit var distanceUnit: DistanceUnit

    companion object

    /**
     * The getter looks up all six views again on every access; the casts throw if the layout holds
     * views of other types.
     */
    private val metricViews: Array<View>
        get() = arrayOf(findViewById(R.id.calories_circle) as BrandAwareCircle, findViewById(R.id.amount_calories) as TextView, findViewById(R.id.time_circle) as BrandAwareCircle, findViewById(R.id.minutes_of_exercise) as TextView, findViewById(R.id.distance_circle) as BrandAwareCircle, findViewById(R.id.distance_value) as TextView)

    fun setActivityStatistics(diaryItems: List<ListItem>) {
        val activityStatisticsFlatList = diaryItems.flattenDiaryDayItems()
        val checkedItems = activityStatisticsFlatList.filter {
            it.isDone
        }
        // With five items of which two are done, only those two are summed; with none done, all
        // five are summed.
        val summary = if (checkedItems.isNotEmpty()) presenter.summarize(checkedItems) else presenter.summarize(activityStatisticsFlatList)
        val calories = summary["kcal"]!!
        val time = summary["time"]!!
        val distance = summary["distance"]!!
        // The calories value is truncated, so 250.9 shows as 250; the time is already a whole
        // number of minutes.
        setCalories(calories.toInt())
        setTime(time.toInt())
        // The summed value is wrapped with the injected unit as it is, with no conversion.
        setDistance(Distance(distance, distanceUnit))
    }

    fun setCalories(calories: Int) {
        (findViewById(R.id.amount_calories) as TextView).text = resources.getString(R.string.amount_kcal, calories)
    }

    /**
     * Shows the number from ExtensionsUtils.formatNumber followed by the unit's localized name.
     */
    fun setDistance(distance: Distance) {
        (findViewById(R.id.distance_value) as TextView).text = ExtensionsUtils.formatNumber(distance.value) + " " + resources.getString(distance.unit.nameResId)
    }

    fun setTime(minutes: Int) {
        (findViewById(R.id.minutes_of_exercise) as TextView).text = resources.getString(R.string.duration_minute_short, minutes)
    }
}
