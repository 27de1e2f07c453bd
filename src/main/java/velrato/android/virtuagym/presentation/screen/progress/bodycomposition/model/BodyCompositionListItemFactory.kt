/*
 * Builds body composition list rows that show a dash as their value text, clickable by default.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model

import javax.inject.Inject

class BodyCompositionListItemFactory @Inject constructor() {

    fun createListItem(bodyMetricType: String, description: String, color: Int) =
        BodyCompositionListItem(bodyMetricType, description, "-", color)
}
