/*
 * Common type for workout editor rows, requiring each to report its day id.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.adapter.ListItem

interface WorkoutEditorActivityListItem : ListItem {
    val dayId: Int
}
