/*
 * Derives strength measures from a strength history entry for the graph: totals and maxima of
 * reps, weight and seconds, plus an estimated one-rep maximum. Each measure is computed lazily,
 * once, from the entry's set lists and its set type. getLabel and getValue select a measure by the
 * metric codes in ActivityHistoryGraphAdapterStrength, and that adapter reads the public getters
 * to find each metric's graph maximum.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.extensions.formatNumber
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

class ActivityHistoryGraphItemStrength(historyItem: ActivityHistoryItem) : ActivityHistoryGraphItem(historyItem) {

    /**
     * Construction throws ClassCastException when the entry's typeData is not strength data.
     */
    val strengthData = historyItem.typeData as ActivityHistoryItem.StrengthTypeData

    /**
     * JvmName keeps each private property's getter from clashing on the JVM with the matching
     * public getX() function declared below.
     */
    @get:JvmName("getTotalRepsValue")
    private val totalReps: Float by lazy {
        when (strengthData.setType) {
            // Only REPS sets count reps; reps 10, 8 and 6 give 24F.
            SetType.REPS -> strengthData.repsInSets.sumBy { it }.toFloat()
            else -> 0F
        }
    }

    @get:JvmName("getTotalWeightValue")
    private val totalWeight: Float by lazy {
        var total = 0F
        val weights = strengthData.weights
        // REPS weights each set by its reps, so weights 50 and 60 with reps 10 and 8 give 500 +
        // 480 = 980F, and repsInSets needs at least as many entries as weights or indexing throws.
        // SECONDS sums the weights alone, and any other set type keeps 0F.
        when (strengthData.setType) {
            SetType.REPS -> {
                weights.forEachIndexed { index, weight ->
                    total += strengthData.repsInSets[index] * weight
                }
            }
            SetType.SECONDS -> total = weights.sum()
        }
        total
    }

    @get:JvmName("getTotalTimeInSecondsValue")
    private val totalTimeInSeconds: Float by lazy {
        when (strengthData.setType) {
            // Seconds are summed only for SECONDS sets.
            SetType.SECONDS -> strengthData.secondsInSets.sumBy { it }.toFloat()
            else -> 0F
        }
    }

    @get:JvmName("getMaximumRepsValue")
    private val maximumReps: Float by lazy {
        when (strengthData.setType) {
            // maxOrNull covers an empty list, giving 0F.
            SetType.REPS -> (strengthData.repsInSets.maxOrNull() ?: 0).toFloat()
            else -> 0F
        }
    }

    @get:JvmName("getMaximumWeightValue")
    private val maximumWeight: Float by lazy {
        // Unlike the other measures this ignores set type; a set with no weights gives 0F.
        strengthData.weights.maxOrNull() ?: 0F
    }

    @get:JvmName("getMaximumTimeInSecondsValue")
    private val maximumTimeInSeconds: Float by lazy {
        when (strengthData.setType) {
            SetType.SECONDS -> (strengthData.secondsInSets.maxOrNull() ?: 0).toFloat()
            else -> 0F
        }
    }

    // Highest estimated one-rep maximum over all sets: weight * (1 + reps / 30)
    @get:JvmName("getStrengthValue")
    private val strength: Float by lazy {
        var maximum = 0F
        val weights = strengthData.weights
        // Only REPS sets that have weights get an estimate; every other case stays 0F.
        if (weights.isNotEmpty() && strengthData.setType == SetType.REPS) {
            weights.forEachIndexed { index, weight ->
                val strengthPerRep = weight * (1 + strengthData.repsInSets[index] / 30F)
                if (strengthPerRep > maximum) {
                    maximum = strengthPerRep
                }
            }
        }
        maximum
    }

    override fun getLabel(index: Int): String {
        // Counts are cut to whole numbers with toInt, so 24.0 becomes "24", while weight and
        // strength go through formatNumber; an unknown index gives an empty label.
        return when (index) {
            ActivityHistoryGraphAdapterStrength.TOTAL_REPS -> getTotalReps().toInt().toString()
            ActivityHistoryGraphAdapterStrength.TOTAL_WEIGHT -> formatNumber(getTotalWeight())
            ActivityHistoryGraphAdapterStrength.TOTAL_TIME -> getTotalTimeInSeconds().toInt().toString()
            ActivityHistoryGraphAdapterStrength.MAXIMUM_REPS -> getMaximumReps().toInt().toString()
            ActivityHistoryGraphAdapterStrength.MAXIMUM_WEIGHT -> formatNumber(getMaximumWeight())
            ActivityHistoryGraphAdapterStrength.MAXIMUM_TIME -> getMaximumTimeInSeconds().toInt().toString()
            ActivityHistoryGraphAdapterStrength.STRENGTH -> formatNumber(getStrength())
            else -> ""
        }
    }

    override fun getValue(index: Int): Float {
        // Uses the same codes as the adapter's metric, so for a given code this value and the
        // adapter's maxValue measure the same thing; an unknown code gives 0F.
        return when (index) {
            ActivityHistoryGraphAdapterStrength.TOTAL_REPS -> getTotalReps()
            ActivityHistoryGraphAdapterStrength.TOTAL_WEIGHT -> getTotalWeight()
            ActivityHistoryGraphAdapterStrength.TOTAL_TIME -> getTotalTimeInSeconds()
            ActivityHistoryGraphAdapterStrength.MAXIMUM_REPS -> getMaximumReps()
            ActivityHistoryGraphAdapterStrength.MAXIMUM_WEIGHT -> getMaximumWeight()
            ActivityHistoryGraphAdapterStrength.MAXIMUM_TIME -> getMaximumTimeInSeconds()
            ActivityHistoryGraphAdapterStrength.STRENGTH -> getStrength()
            else -> 0F
        }
    }

    fun getMaximumReps(): Float {
        return maximumReps
    }

    fun getMaximumTimeInSeconds(): Float {
        return maximumTimeInSeconds
    }

    fun getMaximumWeight(): Float {
        return maximumWeight
    }

    fun getStrength(): Float {
        return strength
    }

    fun getTotalReps(): Float {
        return totalReps
    }

    fun getTotalTimeInSeconds(): Float {
        return totalTimeInSeconds
    }

    fun getTotalWeight(): Float {
        return totalWeight
    }
}
