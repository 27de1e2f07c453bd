/*
 * Holds four optional activity totals that ActivityStatisticsTotalView formats for display.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

class ActivityStatisticsTotalItem(
    val caloriesBurned: Long?,
    val totalMin: Long?,
    val totalKm: Long?,
    val fitnessPoints: Long?
)
