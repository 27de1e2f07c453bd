/*
 * Coroutine block that looks up an activity definition by remote id through the factory's
 * definition repository and publishes the result via a shared atomic reference.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class ActivityFactoryCreateNewForDayAsyncClosure2x1(
    private val activity: AtomicReference<ActivityDefinition?>,
    private val factory: ActivityFactory,
    private val originalRemoteId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces whatever the reference held before this block ran.
        activity.set(
            factory.definitionRepository
                .findByRemoteIdAsync(originalRemoteId)
        )
    }
}
