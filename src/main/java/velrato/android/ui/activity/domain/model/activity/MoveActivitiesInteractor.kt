/*
 * Moves activities to another day on the IO dispatcher: each activity record is loaded, given the
 * next order after the highest existing order on the target day, marked done or not done depending
 * on whether that day is past, has its calories recalculated and is written back. Each activity is
 * handled in its own async job, and the jobs are collected in a list that the public methods await
 * together. One variant also moves a training session by guid; the plan variant adds the moved
 * activities to the session found for the plan instance on that day. The init block builds the
 * repositories and mappers from the application component.
 */
package velrato.android.ui.activity.domain.model.activity

import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractorMoveTrainingSessionByGuidClosure2
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.injection.component.DaggerDatabaseOperationComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class MoveActivitiesInteractor @Inject constructor() {

    /**
     * Set in init from the application component's database, not only by injection.
     */
    @Inject
    lateinit var db: SQLiteDatabase
    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository
    @Inject lateinit var calorieCalculator: ActivityCalorieCalculator
    @Inject lateinit var activityDataMapper: ActivityDataMapper

    init {
        val applicationComponent = CommonInjector.getApplicationComponent()
        val component = DaggerDatabaseOperationComponent.builder()
            .applicationComponent(applicationComponent)
            .build()
        db = applicationComponent.sqliteDatabase()
        component.apply {
            // Builds the info repository graph, filling each nested repository and mapper from the
            // database-operation component's providers.
            activityInfoRepository = ActivityInfoRepository().apply {
                activityRepository = ActivityRepository().apply {
                    activityMapper = provideActivityMapper()
                }
                activityDefinitionRepository = ActivityDefinitionRepository().apply {
                    mapper = ActivityDefinitionMapper().apply {
                        userDetails = provideUserDetails()
                    }
                }
                activityInstructionRepository = ActivityInstructionRepository()
                provideActivityCalorieCalculator()
            }
            calorieCalculator = provideActivityCalorieCalculator()
            activityDataMapper = ActivityDataMapper().apply {
                activityMapper = provideActivityMapper()
            }
        }.provideUserDetails()

        ActivityRepository().apply {
            activityMapper = component.provideActivityMapper()
        }
    }

    /**
     * @param activityIds iterable of activity ids to move.
     * @param targetDate timestamp on the target day.
     * @param sessionGuid guid of the training session to move along, if any.
     */
    suspend fun moveActivitiesToDate(activityIds: List<Long>, targetDate: Timestamp, sessionGuid: String?): List<Unit> = withContext(Dispatchers.IO) {
        val unitObservables = mutableListOf<Deferred<Unit>>()
        val noon = targetDate.noon()
        moveActivities(activityIds, targetDate, unitObservables)
        // With a guid, the session is moved to noon of the target day as one more async job, so it
        // runs alongside the activity updates.
        sessionGuid?.let {
            unitObservables.add(
                async {
                    TrainingSessionInteractor.updateByGuid(it, TrainingSessionInteractorMoveTrainingSessionByGuidClosure2(noon.toDate()))
                }
            )
        }
        // Waits for all jobs; if any job fails, awaitAll throws, and on success the result holds
        // one Unit per job.
        unitObservables.awaitAll()
    }

    /**
     * Like moveActivitiesToDate, but the session is looked up by plan start, plan instance and day
     * instead of by guid.
     */
    suspend fun movePlanInstanceActivitiesToDate(
        activityIds: List<Long>,
        targetDate: Timestamp,
        planStartId: Long,
        planInstanceId: Long,
    ): List<Unit> = withContext(Dispatchers.IO) {
        val unitList = mutableListOf<Deferred<Unit>>()
        val noon = targetDate.noon()
        moveActivities(activityIds, noon, unitList)
        // Runs while the per-activity jobs may still be running; when no session exists for that
        // day, nothing is added.
        TrainingSessionInteractor.findByPlanInstanceOnDate(planStartId, planInstanceId, noon)?.let {
            TrainingSessionInteractor.addActivitiesToTrainingSession(it.guid, activityIds)
        }
        unitList.awaitAll()
    }

    /**
     * An extension on CoroutineScope so that async starts inside the caller's withContext scope;
     * jobs are added to the caller's list and not awaited here.
     */
    internal fun CoroutineScope.moveActivities(
        activityIds: List<Long>,
        targetDate: Timestamp,
        unitObservables: MutableList<Deferred<Unit>>,
    ) {
        // First free order value on the target day
        val maxOrder = synchronized(this@MoveActivitiesInteractor) {
            // Reads the highest order between the start and end of the target day, both ends
            // inclusive, in milliseconds.
            val rawQuery = db.compileStatement(
                "select max(" + ActivityTable.ord + ") from actinst where " +
                    ActivityTable.timestamp + ">=? and " + ActivityTable.timestamp + "<=?"
            )
            try {
                rawQuery.bindLong(1, targetDate.startOfDay().timeInMillis)
                rawQuery.bindLong(2, targetDate.endOfDay().timeInMillis)
                // Plus one gives the first free slot, for example existing orders 0 to 3 give 4.
                rawQuery.simpleQueryForLong() + 1
            } finally {
                // Closed in finally so the statement is released even if binding or the query
                // throws.
                rawQuery.close()
            }
        }.toInt()
        // The order is maxOrder plus the id's position, so ids a, b, c with maxOrder 4 get 4, 5
        // and 6 and keep the list's sequence.
        activityIds.forEachIndexed { index, activityId ->
            unitObservables.add(
                async<Unit> {
                    val newOrder = maxOrder + index
                    activityInfoRepository.findByActivityLocalIdAsync(activityId).run {
                        // A missing activity or planned date throws inside the job, and the error
                        // surfaces when the caller awaits.
                        activity!!.apply {
                            val plannedFor = plannedFor!!
                            // Activities already planned for that day stay unchanged, but their
                            // index still uses up an order value.
                            if (!targetDate.isSameDay(plannedFor)) {
                                // A past day marks the activity done, and today or later marks it
                                // not done; calories are then recalculated after the status
                                // change.
                                if(targetDate.isBeforeToday()) markDone() else markNotDone()
                                kcal = calorieCalculator.calculateCaloriesForActivity(this@run)
                                markModified()
                                order = newOrder
                                markModified()
                                // Stored at noon of the target day, whatever time the given
                                // timestamp holds.
                                this.plannedFor = targetDate.noon()
                                markModified()

                                activityDataMapper.updateByLocalIdAsync(this)
                            }
                        }
                    }
                }
            )
        }
    }
}
