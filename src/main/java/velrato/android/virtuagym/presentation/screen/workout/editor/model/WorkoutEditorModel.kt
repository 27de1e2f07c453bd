package velrato.android.virtuagym.presentation.screen.workout.editor.model

import app.data.rxmap.SqlQueryBuilderFactory
import app.rx.dispatch.TaskDispatchFunc
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionEquipmentRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.extensions.RxJavaExtensionsUtils
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class WorkoutEditorModel @Inject constructor() {

    @Inject lateinit internal var planRepository: PlanDefinitionRepository

    @Inject lateinit internal var activityRepository: ActivityRepository

    @Inject lateinit internal var activityDataMapper: ActivityDataMapper

    @Inject lateinit internal var planDefinitionDataMapper: PlanDefinitionDataMapper

    @Inject lateinit internal var planDefinitionEquipmentRepository: PlanDefinitionEquipmentRepository

    @Inject lateinit internal var activityDurationCalculator: ActivityDurationCalculator

    var planDefinition : PlanDefinition? = null

    /**
     * Each item is looked up and saved on its own; zipping emits once every save has finished.
     */
    fun markActivitiesDeleted(listItems: List<WorkoutEditorActivityItem>): Single<List<Int>> {
        val activities: List<Single<Int>> = listItems.map {
            activityRepository
                .findByLocalId(it.activityLocalId)
                .flatMap(MarkActivityDeleted())
        }

        return RxJavaExtensionsUtils.zipSingles(activities);

    }

    /**
     * After the preceding page was saved, the activities of the given list items (the blocks that
     * follow it) are stored again with their list position as order, so the blocks keep their
     * place; items without an activity are skipped. Emits once every save has finished.
     */
    fun handleBlocksUpdateAfterPrecedingPageEdit(listItems: List<velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem>): Single<List<Int>> {
        val saves: List<Single<Int>> = listItems.mapNotNull { it.activity }.mapIndexed { index, activity ->
            activity.order = index
            activity.markModified()
            activityDataMapper.saveActivity(activity)
        }
        return RxJavaExtensionsUtils.zipSingles(saves)
    }

    /**
     * Loads the [PlanDefinition] with the given local id,
     * subscribing on the IO thread and observing on the main thread.
     */
    fun loadPlanDefinition(planDefinitionId: Long): Single<PlanDefinition> {
        // Selects the plan row whose _id matches the given local id.
        val query =
            SqlQueryBuilderFactory
                .create()
                .from("plan")
                .where("_id")
                .equalTo(planDefinitionId)
                .build()

        // The plan is taken with GetOne, so the first match is used when several rows come back.
        return RxJavaExtensionsUtils.ioToMainSingle(planRepository.findPlansWithActivities(query)
                .map(GetOne())
                .map { TaskDispatchFunc(this).call(it) as PlanDefinition }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Maps an Activity to its deletion in the data layer.
     */
    inner class MarkActivityDeleted : Func1<Activity, Single<Int>> {
        /**
         * Throws on a null activity; the save result is the emitted Int.
         */
        override fun call(activity: Activity?): Single<Int> {
            return activityDataMapper.saveActivity(activity!!)
        }
    }
}
