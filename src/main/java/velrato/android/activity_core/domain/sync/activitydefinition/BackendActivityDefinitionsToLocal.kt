package velrato.android.activity_core.domain.sync.activitydefinition

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import rx.Single
import rx.functions.Func1

/**
 * Stores the activity definitions downloaded from the backend; emits the number of definitions
 * written.
 */
class BackendActivityDefinitionsToLocal(
    private val activityDefinitionDataMapper: ActivityDefinitionDataMapper
) : Func1<List<ActivityDefinition>, Single<Int>> {

    override fun call(definitions: List<ActivityDefinition>): Single<Int> {
        return activityDefinitionDataMapper.insert(definitions)
    }
}
