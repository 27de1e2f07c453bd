/*
 * Copies a plan definition and all of its activities into new database rows. The copy is delivered
 * through a Single built by the inner CopyPlanAndActivitiesAndInsert. Its call first reloads the
 * plan by local id, copies it with the next free order and inserts it. It then pairs the inserted
 * copy with the original plan's activities, re-creates each activity under the copy's local id,
 * inserts them, and emits the copied plan.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.plandefinition.actions.InsertPlanAction
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionFactory
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func2
import javax.inject.Inject

class CopyWorkout @Inject constructor() {

    @Inject lateinit var planDefinitionFactory: PlanDefinitionFactory
    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var activityFactory: ActivityFactory
    @Inject lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Single source that does the whole copy when subscribed; the passed plan must already have a
     * local id, or the !! in call throws.
     */
    inner class CopyPlanAndActivitiesAndInsert(
        val planDefinition: PlanDefinition
    ) : Single.OnSubscribe<PlanDefinition?> {

        /**
         * Set as a side effect once the copied plan is inserted, and read by the final map, so the
         * chain can still emit the plan after the activity insert has replaced the value.
         */
        var copiedPlanDefinition : PlanDefinition? = null

        override fun call(singleSubscriber: SingleSubscriber<in PlanDefinition?>) {

            // The copied plan is inserted first, so the copied activities can refer to its local id
            val copiedPlanSingle = Single
                .zip(
                    planDefinitionFactory.planDefinitionRepository
                        .findById(planDefinition.localId!!),
                    planDefinitionFactory.planDefinitionRepository
                        .getNextOrder()
                ) { planDefinitionToCopy, nextOrder -> planDefinitionFactory.copy(planDefinitionToCopy, nextOrder) }
                .flatMap(InsertPlanAction())
                .map { copiedPlan ->
                    copiedPlanDefinition = copiedPlan
                    copiedPlan
                }

            // zip subscribes to the plan copy and to the activity query and combines them only
            // when both have emitted, so activity copies are never built without the inserted
            // copy.
            Single
                .zip(
                    copiedPlanSingle,
                    activityRepository.findAllByPlanId(planDefinition.localId!!),
                    CreateActivityCopies()
                )
                .flatMap { activityCopies -> activityDataMapper.insertActivities(activityCopies) }
                .map { copiedPlanDefinition }
                .subscribe(singleSubscriber)

        }

        /**
         * Combiner for the zip above; an empty activity list yields an empty copy list, and the
         * copied plan must carry a local id or the !! throws.
         */
        inner class CreateActivityCopies : Func2<PlanDefinition, List<Activity>, List<Activity>> {

            override fun call(copiedPlan: PlanDefinition, activities: List<Activity>): List<Activity> {
                val planDefinitionPlanId = copiedPlan.localId

                return activities
                    .map { activityFactory.createCopyOfActivity(it, planDefinitionPlanId!!) }
            }
        }
    }

}
