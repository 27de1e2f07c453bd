/*
 * One training summary row: option, value, label, optional unit and highlight flag.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.model

class TrainingSummaryItem @JvmOverloads constructor(
    val option: TrainingSummaryOption,
    val valueText: String,
    val labelText: String,
    val unitText: String = "",
    var highlighted: Boolean = false
) {
    /**
     * Fixed at construction: label "Distance" with unit "km" gives "Distance (km)".
     */
    val displayLabel = if (!unitText.isEmpty()) "$labelText ($unitText)" else labelText
}
