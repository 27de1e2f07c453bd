/*
 * Adapts a cardio history entry for graphing, with time, distance, calories and speed as metric
 * indices 0 to 3. Each number is derived lazily from the entry's cardio data on first use, and
 * getLabel and getValue pick among them by that index.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import velrato.android.common.extensions.formatNumber
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

class ActivityHistoryGraphItemCardio(historyItem: ActivityHistoryItem) : ActivityHistoryGraphItem(historyItem) {

    /**
     * Construction throws ClassCastException when the entry's typeData is not cardio data.
     */
    val cardioData = historyItem.typeData as ActivityHistoryItem.CardioTypeData

    /**
     * Seconds become milliseconds as a Float, so 90 s gives 90000F; the label for index 0 uses
     * durationText instead.
     */
    private val duration by lazy { (cardioData.duration.totalSeconds * 1000L).toFloat() }
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the public
     * getDistance() below; calories and speed do the same.
     */
    @get:JvmName("getDistanceValue")
    private val distance by lazy { cardioData.distance.value }
    @get:JvmName("getCaloriesValue")
    private val calories by lazy { cardioData.calories.toFloat() }
    @get:JvmName("getSpeedValue")
    private val speed by lazy { cardioData.speed.value }

    // index selects the metric: 0 time, 1 distance, 2 calories, 3 speed
    override fun getLabel(index: Int): String {
        return when (index) {
            0 -> cardioData.durationText
            1 -> formatNumber(distance)
            2 -> formatNumber(calories)
            3 -> formatNumber(speed)
            else -> ""
        }
    }

    override fun getValue(index: Int): Float {
        return when (index) {
            0 -> duration
            1 -> distance
            2 -> calories
            3 -> speed
            else -> 0F
        }
    }

    fun getCalories(): Float {
        return calories
    }

    fun getDistance(): Float {
        return distance
    }

    fun getSpeed(): Float {
        return speed
    }
}
