/*
 * Reads the current selection, clears it, then sorts each selected entry by type. Activity
 * entries, whether selected directly or inside a linked group, are marked deleted, each in its own
 * async job on the caller's scope. Plan headers and footers are only collected. The result is
 * returned after every mark job finishes.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader.PlanHeaderItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Clears the current selection, marks every selected diary item as deleted in parallel
 * and returns the list items that have to be removed from the list.
 */
class ActivityDiaryDaySelectInteractorMarkSelectionDeletedClosure2(
    val interactor: ActivityDiaryDaySelectInteractor,
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val selectedItems = interactor.selector.getSelectedItems()
        // The selection is read into selectedItems before clearing, so clearing does not empty the
        // list being processed.
        interactor.selector.clearSelection()
        val selectedChildItems = mutableListOf<ListItem>()
        val deferredMarks = mutableListOf<Deferred<Unit>>()

        selectedItems.forEach {
            // A plan header is removed together with its matching footer, if one is found, but
            // neither is marked deleted.
            if (it is PlanHeaderItem) {
                selectedChildItems.add(it)
                interactor.findPlanFooter(it)?.let { item ->
                    selectedChildItems.add(item)
                }
            }

            // These checks are separate ifs, not else-if, so an item matching more than one type
            // runs every matching branch.
            if (it is ActivityDiaryDayItem) {
                selectedChildItems.add(it)
                deferredMarks.add(
                    scope.async(block = ActivityDiaryDaySelectInteractorMarkSelectionDeletedClosure2x1(interactor, it)),
                )
            }

            if (it is LinkedActivitiesDiaryDayListItem) {
                selectedChildItems.add(it)
                it.items.forEach { it ->
                    deferredMarks.add(
                        scope.async {
                            interactor.markDeleted(it)
                        },
                    )
                }
            }
        }
        // awaitAll waits for every mark job and throws if any of them fails, so no list is
        // returned in that case.
        deferredMarks.awaitAll()

        return selectedChildItems
    }
}
