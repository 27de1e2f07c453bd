/*
 * Builds ActivityInfo values by pairing an activity with its definition, after first attaching
 * that definition's instruction list. Two RxJava Single pipelines zip the activity, definition and
 * instruction lookups on Schedulers.io(). A suspend variant loads the activity, then fetches the
 * definition and instructions concurrently on Dispatchers.IO. The inner Func classes hold the
 * shared steps: one turns a possibly null activity into those lookups, and the other merges the
 * three results. All three injected repositories must be set before any method runs.
 */
package velrato.android.activity_core.domain.model.activityinfo

import app.data.rxmap.CursorResultMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import rx.Single
import rx.functions.Func1
import rx.functions.Func3
import rx.internal.util.ScalarSynchronousSingle
import rx.schedulers.Schedulers

class ActivityInfoRepository @Inject constructor() {
    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var activityInstructionRepository: ActivityInstructionRepository

    /**
     * Emits null when no activity exists for the id. Otherwise the activity's definitionRemoteId
     * drives the definition and instruction lookups. Both subscription and downstream work run on
     * Schedulers.io().
     */
    fun findByActivityLocalId(activityId: Long): Single<ActivityInfo?> =
        activityRepository.findByLocalId(activityId)
            .flatMap(FindDefinitionAndConstructActivityInfo())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * All three lookups start together here. They are keyed by the given definition id, not by the
     * activity's own definitionRemoteId. zip emits once each Single has emitted.
     */
    fun findByActivityLocalIdAndDefinitionId(
        activityId: Long,
        activityDefinitionId: Long
    ): Single<ActivityInfo> =
        Single.zip(
            activityRepository.findByLocalId(activityId)
                .flatMap(CursorResultMapper.activitySingle as Func1<Activity, Single<Activity>>),
            activityDefinitionRepository.findByRemoteId(activityDefinitionId),
            activityInstructionRepository.findByActivityDefinition(activityDefinitionId),
            ZipIntoActivityInfo()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    suspend fun findByActivityLocalIdAsync(activityId: Long): ActivityInfo {
        return  withContext(Dispatchers.IO) {
            // Throws NullPointerException when no activity matches, because both later lookups
            // need its definitionRemoteId.
            val activity = activityRepository.findByLocalIdAsync(activityId)!!
            // The async blocks write these vars. They are read only after awaitAll returns, so
            // both writes are done before the reads.
            var instructions: List<ActivityInstruction>? = null
            var definition: ActivityDefinition? = null

            // fetch instructions and definition concurrently
            awaitAll(
                async {
                    instructions = activityInstructionRepository.findByActivityDefinitionAsync(activity.definitionRemoteId)
                },
                async {
                    definition = activityDefinitionRepository.findByRemoteIdAsync(activity.definitionRemoteId)
                }
            )

            // Throws if either lookup returned null. Otherwise the definition object itself gets
            // the instructions before it is wrapped.
            definition!!.instructions = instructions!!

            ActivityInfo(activity, definition!!)
        }
    }

    /**
     * Adapter for flatMap: a missing activity becomes a Single of null, so the definition and
     * instruction lookups never run.
     */
    inner class FindDefinitionAndConstructActivityInfo :
        Func1<Activity?, Single<ActivityInfo?>> {

        override fun call(activity: Activity?): Single<ActivityInfo?> =
            if (activity == null) {
                ScalarSynchronousSingle.create(null)
            } else {
                val activityDefinitionId = activity.definitionRemoteId
                Single.zip(
                    ScalarSynchronousSingle.create(activity),
                    activityDefinitionRepository.findByRemoteId(activityDefinitionId),
                    activityInstructionRepository.findByActivityDefinition(activityDefinitionId),
                    ZipIntoActivityInfo()
                )
            }
    }

    /**
     * Combiner for Single.zip. It sets the instructions on the emitted definition in place, and
     * throws NullPointerException if the definition Single emitted null.
     */
    inner class ZipIntoActivityInfo :
        Func3<Activity, ActivityDefinition?,
                List<ActivityInstruction>, ActivityInfo> {

        override fun call(
            activity: Activity,
            activityDefinition: ActivityDefinition?,
            instructions: List<ActivityInstruction>
        ): ActivityInfo {
            activityDefinition!!.instructions = instructions
            return ActivityInfo(
                activity,
                activityDefinition
            )
        }
    }
}
