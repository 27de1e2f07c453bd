/*
 * Holds one body composition list row: metric type, label, value text, color and clickability.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model

import androidx.annotation.ColorInt

class BodyCompositionListItem(
    val bodyMetricType: String,
    val description: String,
    val valueText: String,
    @ColorInt val color: Int,
    val clickable: Boolean = true
)
