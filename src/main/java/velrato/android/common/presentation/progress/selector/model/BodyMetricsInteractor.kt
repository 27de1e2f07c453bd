/*
 * Builds the rows of the selectable body metrics list. Definitions are loaded on the IO dispatcher
 * and split by whether their type is in the saved selection preferences. Each group is sorted, and
 * the groups are joined with two decoration rows. Selected rows follow the saved selection order,
 * and the rest follow each definition's order field. The repository is field-injected, so getAll
 * needs injection to have happened first.
 */
package velrato.android.common.presentation.progress.selector.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepositoryGetAllClosure2
import velrato.android.logging.Logger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyMetricsInteractor @Inject constructor() {

    @Inject lateinit var bodyMetricDefinitionRepository: BodyMetricDefinitionRepository

    suspend fun getAll(): List<ListItem> {
        val allBodyMetrics = withContext(
            Dispatchers.IO,
            BodyMetricDefinitionRepositoryGetAllClosure2(bodyMetricDefinitionRepository)
        )

        // Timing covers only the in-memory split and sort, not the load.
        val start = System.currentTimeMillis()

        val activeBodyMetrics = mutableListOf<BodyMetricsListItem>()
        val inactiveBodyMetrics = mutableListOf<BodyMetricsListItem>()
        val selectedBodyMetricTypes = VelratoAppBase.prefs.getSelectedMetrics()

        allBodyMetrics.forEach {
            if (selectedBodyMetricTypes.contains(it.type)) {
                activeBodyMetrics.add(BodyMetricsListItem(it, true))
            } else {
                inactiveBodyMetrics.add(BodyMetricsListItem(it, false))
            }
        }

        // Maps each selected type to its position in the saved selection. For a selection of
        // weight then waist, weight gets 0 and waist 1, so the sort puts weight first; a repeated
        // type keeps its last position.
        val indexByBodyMetricType = selectedBodyMetricTypes.mapIndexed { index, bodyMetricType -> bodyMetricType to index }.toMap()
        val sortedActiveBodyMetrics = activeBodyMetrics.sortedWith(compareBy { indexByBodyMetricType[it.bodyMetricDefinition.type] })
        val sortedInactiveBodyMetrics = inactiveBodyMetrics.sortedWith(compareBy { it.bodyMetricDefinition.order })

        // The final layout is decoration 0, the selected rows, decoration 2, then the remaining
        // rows. With nothing selected, the two decoration rows sit side by side.
        val combinedList = mutableListOf<ListItem>()
        // Decoration item placed before the selected body metrics
        combinedList.add(BodyMetricsDecorationItem(0))
        combinedList.addAll(sortedActiveBodyMetrics)
        // Decoration item placed between the selected and the remaining body metrics
        combinedList.add(BodyMetricsDecorationItem(2))
        combinedList.addAll(sortedInactiveBodyMetrics)

        val time = System.currentTimeMillis() - start
        Logger.logWithDefaultTag("Mapping time progress : ${time}ms")

        return combinedList
    }
}
