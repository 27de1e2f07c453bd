package velrato.android.activity_core.domain.model.plandefinition

import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

/**
 * Holds field-injected dependencies; they are only set after injection runs, so reading them
 * before that throws UninitializedPropertyAccessException.
 */
@SuppressWarnings("LateinitUsage")
class PlanDefinitionFactory @Inject constructor() {
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor
}
