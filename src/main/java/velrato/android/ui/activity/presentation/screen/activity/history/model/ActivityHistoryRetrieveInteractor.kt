/*
 * Gathers what the history screen shows for one activity definition on the IO dispatcher: the
 * definition itself, graph items and list items. Rows come from the repository newest first. The
 * list keeps that order, while the graph gets a reversed copy wrapped in the cardio or strength
 * graph class chosen from the definition.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.extensions.awaitSingle
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItem
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemCardio
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemStrength
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItem

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityHistoryRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var definitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var activityHistoryRepository: ActivityHistoryRepository

    suspend fun getListItems(activityDefRemoteId: Long): Result = withContext(Dispatchers.IO) {
        // The !! throws NullPointerException when no definition matches the remote id, which fails
        // the whole call.
        val activityDefinition = definitionRepository.findByRemoteId(activityDefRemoteId).awaitSingle()!!
        val items = activityHistoryRepository.getItems(activityDefRemoteId)

        // The repository returns the newest items first, the graph shows them oldest first
        val graphItems = mutableListOf<ActivityHistoryGraphItem>()
        // One check on the definition picks the graph class for every item, so all items are
        // treated as the definition's type.
        if (activityDefinition.isCardio()) {
            items.reversed().forEach { graphItems.add(ActivityHistoryGraphItemCardio(it)) }
        } else {
            items.reversed().forEach { graphItems.add(ActivityHistoryGraphItemStrength(it)) }
        }

        val listItems = mutableListOf<ActivityHistoryListItem>()
        // The list keeps the repository's newest-first order.
        items.forEach { listItems.add(ActivityHistoryListItem(it)) }

        Result(activityDefinition, graphItems, listItems)
    }

    /**
     * Returned from getListItems, where both lists are built from the same query result.
     */
    class Result(
        val activityDefinition: ActivityDefinition,
        val graphItems: List<ActivityHistoryGraphItem>,
        val listItems: List<ActivityHistoryListItem>,
    )
}
