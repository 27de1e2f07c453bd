/*
 * Adapter for the day list that sends view type 0 to the day-cell delegate and view type 1 to the
 * add-day delegate, matching the view types the two list items report.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.util.SparseArray

import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class WorkoutEditorDayItemAdapter : MultiViewTypeAdapter() {

    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegateAdapters

    init {
        delegateAdapters.put(0, WorkoutEditorDayItemDelegateAdapter())
        delegateAdapters.put(1, WorkoutEditorAddDayItemDelegateAdapter())

        // Stable ids are on; days supply Long.MIN_VALUE plus their day number and the add-day cell
        // supplies Long.MAX_VALUE.
        setHasStableIds(true)
    }
}
