/*
 * Builds ActivityInfo entries for the given activity local ids. Activities load on the IO
 * dispatcher, then their definitions and, if requested, their instructions load in parallel async
 * jobs that fill two AtomicReferences. After awaitAll, instructions are attached to definitions by
 * id, and each activity is paired with its matching definition.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.db.activity.ActivityRepositoryFindByLocalIdsAsyncClosure2
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class ActivityInfoRepositoryFindByActivityLocalIdsClosure2(
    private val repository: ActivityInfoRepository,
    private val activityLocalIds: List<Long>,
    private val withInstructions: Boolean
) : suspend (CoroutineScope) -> List<ActivityInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<ActivityInfo> {
        val activityRepository = repository.activityRepository
        val activities: List<Activity> = withContext(
            Dispatchers.IO,
            ActivityRepositoryFindByLocalIdsAsyncClosure2(activityLocalIds, activityRepository)
        )
        // Each definition id is fetched only once, so activities with definition ids [5, 5, 8]
        // give [5, 8].
        val definitionIds = activities.map { it.definitionRemoteId }.distinct()
        val jobs = ArrayList<Deferred<Any?>>()
        // Filled in by the loaders that run in parallel below
        val definitions = AtomicReference<List<ActivityDefinition>?>(emptyList())
        val instructions = AtomicReference<List<ActivityInstruction>?>(emptyList())
        jobs.add(
            scope.async(
                block = ActivityInfoRepositoryFindByActivityLocalIdsClosure2x1(definitions, repository, definitionIds)
            )
        )
        if (withInstructions) {
            jobs.add(
                scope.async(
                    block = ActivityInfoRepositoryFindByActivityLocalIdsClosure2x2(instructions, repository, definitionIds)
                )
            )
        }
        // Both reference reads below depend on this wait, and awaitAll rethrows the first loader
        // failure.
        jobs.awaitAll()
        if (withInstructions) {
            // Definitions 7 and 9 with instructions for 7, 7 and 9 get two and one. Without
            // withInstructions, the definitions' instructions are left untouched.
            definitions.get()!!.forEach { definition ->
                definition.instructions = instructions.get()!!.filter { definition.remoteId == it.definitionId }
            }
        }
        // Throws NoSuchElementException if an activity's definition was not loaded, and a
        // NullPointerException if the reference was set to null.
        return activities.map { activity ->
            ActivityInfo(activity, definitions.get()!!.first { it.remoteId == activity.definitionRemoteId })
        }
    }
}
