/*
 * Supplies the upper bound for a strength history graph: a metric code set through metric picks
 * one of seven measures, and maxValue returns that measure's largest value over the adapter's
 * items. Each bound is found by scanning items through the public getters of
 * ActivityHistoryGraphItemStrength. The bound is then cached, so items should already be filled
 * before maxValue is first read for a metric. isAnimated only stores a flag.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

class ActivityHistoryGraphAdapterStrength : ActivityHistoryGraphAdapter() {

    private var type: Int = 0

    private var enabled: Boolean = false

    /**
     * Each bound is computed on its first read and kept afterwards, so a later change to items
     * does not change it.
     */
    private val highestStrength: Float by lazy { maxValue { item -> item.getStrength() } }
    private val highestTotalReps: Float by lazy { maxValue { item -> item.getTotalReps() } }
    private val highestTotalWeight: Float by lazy { maxValue { item -> item.getTotalWeight() } }
    private val highestTotalTime: Float by lazy { maxValue { item -> item.getTotalTimeInSeconds() } }

    private val highestMaximumReps: Float by lazy { maxValue { item -> item.getMaximumReps() } }
    private val highestMaximumWeight: Float by lazy { maxValue { item -> item.getMaximumWeight() } }
    private val highestMaximumTime: Float by lazy { maxValue { item -> item.getMaximumTimeInSeconds() } }

    override var metric: Int
        get() = type
        set(metric) {
            type = metric
        }

    override var isAnimated: Boolean
        get() = enabled
        set(animated) {
            enabled = animated
        }

    override val maxValue: Float
        get() {
            // Codes match the companion constants, which are also the item's getValue indices; an
            // unknown code gives 0F.
            return when (type) {
                TOTAL_REPS -> highestTotalReps
                TOTAL_WEIGHT -> highestTotalWeight
                TOTAL_TIME -> highestTotalTime
                MAXIMUM_REPS -> highestMaximumReps
                MAXIMUM_WEIGHT -> highestMaximumWeight
                MAXIMUM_TIME -> highestMaximumTime
                STRENGTH -> highestStrength
                else -> 0F
            }
        }

    companion object {
        const val TOTAL_REPS = 0
        const val TOTAL_WEIGHT = 1
        const val TOTAL_TIME = 2
        const val MAXIMUM_REPS = 3
        const val MAXIMUM_WEIGHT = 4
        const val MAXIMUM_TIME = 5
        const val STRENGTH = 6

        private fun ActivityHistoryGraphAdapterStrength.maxValue(selector: (ActivityHistoryGraphItemStrength) -> Float): Float {
            // Starting at 0F means an empty list, or only values at or below zero, yields 0F;
            // values 3, 7 and 5 give 7F.
            var highest = 0F
            for (item in items) {
                // Throws ClassCastException if any item is not a strength item.
                val value = selector(item as ActivityHistoryGraphItemStrength)
                if (value > highest) {
                    highest = value
                }
            }
            return highest
        }
    }
}
