/*
 * A suspend function object that marks the activity behind one selected list item as deleted, by
 * passing it to the interactor's markDeleted.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the activity behind the given list item as deleted.
 */

class ActivityDiaryDaySelectInteractorMarkSelectionDeletedClosure2x1(
        private val interactor: ActivityDiaryDaySelectInteractor,
        private val listItem: ListItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the item is of another type, such as a plan header.
        val activityDiaryDayItem = listItem as ActivityDiaryDayItem
        interactor.markDeleted(activityDiaryDayItem)
    }
}
