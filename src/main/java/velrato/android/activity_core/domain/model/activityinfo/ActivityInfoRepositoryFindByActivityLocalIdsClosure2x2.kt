/*
 * Wraps a bulk instruction lookup for a list of definition ids as a suspend function value, so it
 * can be launched in a coroutine. Invoking it stores the returned list in the shared
 * AtomicReference, readable by the reference's holder after invocation completes.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ActivityInfoRepositoryFindByActivityLocalIdsClosure2x2(
    private val instructions: AtomicReference<List<ActivityInstruction>?>,
    private val repository: ActivityInfoRepository,
    private val activityDefinitionIds: List<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        instructions.set(repository.activityInstructionRepository.findByActivityDefinitionsAsync(activityDefinitionIds))
    }
}
