package velrato.android.activity_core.domain.db.plandefinition

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import java.util.Comparator

/**
 * Orders plan definitions by the position of their local id in the sort order.
 */
class UnusedPlanDefinitionRepositorySortPlansInlinedSortedByClosure<T>(val sortOrder: List<Long?>) : Comparator<T> {
    /**
     * Ids missing from sortOrder get index -1 and sort first; the cast fails if T is not a
     * PlanDefinition.
     */
    override fun compare(object1: T, object2: T): Int {
        val indexPlanDefinition1 = sortOrder.indexOf((object1 as PlanDefinition).localId)
        val indexPlanDefinition2 = sortOrder.indexOf((object2 as PlanDefinition).localId)
        return compareValues(indexPlanDefinition1, indexPlanDefinition2)
    }
}
