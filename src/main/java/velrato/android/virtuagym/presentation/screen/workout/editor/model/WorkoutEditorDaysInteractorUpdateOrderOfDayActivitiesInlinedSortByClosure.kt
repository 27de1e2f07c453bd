package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.model.activity.Activity

/**
 * Comparator to sort activities by the order mapped to their local id.
 */
class WorkoutEditorDaysInteractorUpdateOrderOfDayActivitiesInlinedSortByClosure<T>(val orderByLocalId: Map<Long, Int?>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Missing local ids map to null, and compareValues sorts null before any number.
        return compareValues(orderByLocalId[(o1 as Activity).localId], orderByLocalId[(o2 as Activity).localId])
    }
}
