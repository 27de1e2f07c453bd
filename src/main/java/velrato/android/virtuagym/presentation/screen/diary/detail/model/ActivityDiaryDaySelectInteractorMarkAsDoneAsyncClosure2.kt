/*
 * A suspend function object that marks one diary item as done. It sets the item's flag, then loads
 * the activity info through the interactor's repository field. Finally it runs the info
 * interactor's done closure on the IO dispatcher and returns that closure's result.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractorMarkDoneAsyncClosure2
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the given item as Done and stores the related activity info as done on the IO dispatcher.
 */

class ActivityDiaryDaySelectInteractorMarkAsDoneAsyncClosure2(
        private val item: ActivityDiaryDayItem,
        private val interactor: ActivityDiaryDaySelectInteractor
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Set before the lookup, so the item shows as done even if loading or saving fails.
        item.isDone = true

        val activityInfo = interactor.activityInfoRepository.findByActivityLocalIdAsync(item.activityId)
        return withContext(
                Dispatchers.IO,
                ActivityInfoInteractorMarkDoneAsyncClosure2(interactor.activityInfoInteractor, activityInfo)
        )
    }
}
