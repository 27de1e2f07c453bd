/*
 * Splits the given plan definitions by their deleted flag and updates the database for both groups
 * at once. Deleted entries are removed by remote id and the rest are inserted. execute blocks the
 * caller until both database operations have finished.
 */
package velrato.android.activity_core.domain.sync.plandefinition

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.operation.DeletePlanDefinitionsByRemoteId
import velrato.android.activity_core.domain.db.plandefinition.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class InsertOrDeletePlanDefinitions @Inject constructor() {

    @Inject
    lateinit var dataMapper: PlanDefinitionDataMapper

    fun execute(planDefinitions: List<PlanDefinition>) {

        // An empty list returns before any coroutine or database operation is created.
        if (planDefinitions.isEmpty()) return

        // runBlocking holds the calling thread until both child jobs below complete, so the
        // database is updated by the time execute returns.
        runBlocking {
            val planDefinitionsToBeDeleted = ArrayList<PlanDefinition>()
            val planDefinitionsToBeInserted = ArrayList<PlanDefinition>()

            // Each entry goes to exactly one list. For example, three inputs with one flagged
            // deleted give one delete and two inserts.
            for (plandefinition in planDefinitions) {
                if (plandefinition.deleted)
                    planDefinitionsToBeDeleted.add(plandefinition)
                else
                    planDefinitionsToBeInserted.add(plandefinition)
            }

            // The delete and the insert run as sibling jobs with no order between them. Each one
            // is started even when its list is empty.
            val deleteJob = async {
                DeletePlanDefinitionsByRemoteId(planDefinitionsToBeDeleted).execute()
            }

            val insertJob = async {
                InsertPlanDefinitions(planDefinitionsToBeInserted).execute()
            }

            deleteJob.join()
            // The delete is joined first and the insert result is awaited second, so both have
            // finished before the block ends.
            insertJob.await()
        }
    }

}
