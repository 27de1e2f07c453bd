/*
 * Runs an SQL query given by the caller and maps the cursor result to plan definitions with the
 * injected mapper.
 */
package velrato.android.activity_core.domain.db.plandefinition

import app.data.rxmap.CursorQueryRunner
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import rx.Single
import javax.inject.Inject

class UnusedPlanDefinitionRepository @Inject constructor() : Repository<PlanDefinition>() {
    @Inject
    lateinit var planDefinitionMapper: PlanDefinitionMapper

    /**
     * planDefinitionMapper is lateinit, so it must be injected before this call or the call
     * throws.
     */
    fun queryPlanDefinitions(query: SqlQueryBuilder.SqlQuery): Single<List<PlanDefinition>> {
        return CursorQueryRunner.runQuery(query).map(MapCursorToEntitiesFunction(planDefinitionMapper))
    }
}
