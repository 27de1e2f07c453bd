/*
 * Wraps a bulk definition lookup for a list of remote ids as a suspend function value, so it can
 * be launched in a coroutine. Invoking it stores the result in the shared AtomicReference, where
 * whoever holds that reference can read it once invocation completes.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ActivityInfoRepositoryFindByActivityLocalIdsClosure2x1(
    private val definitions: AtomicReference<List<ActivityDefinition>?>,
    private val repository: ActivityInfoRepository,
    private val activityDefinitionIds: List<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        definitions.set(repository.activityDefinitionRepository.findAllByRemoteIdAsync(activityDefinitionIds))
    }
}
