/*
 * Cardio variant of the history graph. The metric index 0 to 3 selects duration, distance,
 * calories or speed, and the bar scale is that field's highest value among items.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

class ActivityHistoryGraphAdapterCardio : ActivityHistoryGraphAdapter() {

    override var metric = 0

    override var isAnimated = false

    /**
     * Each maximum is computed on first read and cached, so items must be assigned before maxValue
     * is first read for that metric.
     */
    private val highestDuration: Float by lazy { findHighestValue { it.getValue(0) } }

    private val highestDistance by lazy { findHighestValue { it.getDistance() } }

    private val highestCalories by lazy { findHighestValue { it.getCalories() } }

    private val highestSpeed by lazy { findHighestValue { it.getSpeed() } }

    override val maxValue: Float
        get() = when (metric) {
            0 -> highestDuration
            1 -> highestDistance
            2 -> highestCalories
            3 -> highestSpeed
            else -> 0f
        }

    private fun findHighestValue(selector: (ActivityHistoryGraphItemCardio) -> Number): Float {
        // Starting at 0 means an empty list or all non-positive values return 0.
        var highestValue = 0f
        for (item in items) {
            // Every item is cast to the cardio type, so items may only hold
            // ActivityHistoryGraphItemCardio entries.
            val itemValue = selector.invoke(item as ActivityHistoryGraphItemCardio).toFloat()
            if (itemValue > highestValue) {
                highestValue = itemValue
            }
        }
        return highestValue
    }
}
