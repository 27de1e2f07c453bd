/*
 * Builds column names qualified with the activity instance and definition aliases, and carries the
 * injected item mapper used when reading rows.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import javax.inject.Inject

class WorkoutEditorItemRepository @Inject constructor() {

    @Inject
    lateinit internal var mapper: WorkoutEditorItemMapper

    fun prefixActinst(column : String) : String {
        return "actinst." + column
    }

    fun prefixActivityDef(column : String) : String {
        return "activitydef." + column
    }
}
