/*
 * Loads what a workout detail screen shows for one plan definition. It reads the plan by id, the
 * goals, and the plan's activity instances joined with their activity definitions.
 * retrieveWorkoutDetail builds the SQL for the activities, zips the three Singles and hands them
 * to CreateItems, wrapping the zip with RxJavaExtensionsUtils.ioToMainSingle. CreateItems swaps in
 * the matching goal and puts a header first. It then adds each day's header followed by that day's
 * activities and groups linked activities last. A missing plan yields a null Result.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import app.data.rxmap.CursorQueryRunner
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import rx.Single
import rx.functions.Func3
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WorkoutDetailRetrieveInteractor @Inject constructor() {
    /**
     * amountOfDays only feeds hasMultipleDays: 2 distinct days gives true, while 1 or 0 gives
     * false.
     */
    class Result(val planDefinition: PlanDefinition, amountOfDays: Int, val listItems: List<ListItem>) {
        val title: String = planDefinition.name

        val hasMultipleDays: Boolean = amountOfDays > 1
    }

    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject lateinit var headerItemMapper: WorkoutDetailHeaderItemMapper
    @Inject lateinit var activityItemRepository: WorkoutDetailActivityItemRepository

    @Inject lateinit var linkedActivitiesListItemGrouper: LinkedActivitiesListItemGrouper
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    /**
     * localId serves both as the plan lookup key and as the plan filter in the activity query, so
     * all three sources describe the same plan.
     */
    fun retrieveWorkoutDetail(localId: Long): Single<Result?> {
        val planDefinitionSubscription = planDefinitionRepository.findById(localId)
        val goalSubscription = goalRetrieveInteractor.getGoals()

        val activityInstanceId = activityItemRepository.activityInstanceColumn(ActivityTable.actdefId)
        val activityDefinitionId = activityItemRepository.activityDefinitionColumn("actdefid")
        // The two tables are listed in from, so this where condition acts as the join between
        // instance and definition rows.
        val joinCondition = activityInstanceId + " = " + activityDefinitionId

        val queryBuilder = SqlQueryBuilder()
        queryBuilder.selectColumns(
                activityItemRepository.activityInstanceColumn("*"),
                activityItemRepository.activityDefinitionColumn("name"),
                activityItemRepository.activityDefinitionColumn("actdefid"),
                activityItemRepository.activityDefinitionColumn("thumbnail"),
                activityItemRepository.activityDefinitionColumn("thumbnail_female"),
                activityItemRepository.activityDefinitionColumn("pro"),
                activityItemRepository.activityDefinitionColumn("equipment"),
                activityItemRepository.activityDefinitionColumn("activitytype"),
                activityItemRepository.activityDefinitionColumn("met"),
                activityItemRepository.activityDefinitionColumn("musc_prim_keys"),
                activityItemRepository.activityDefinitionColumn("musc_sec_keys")
        )
        queryBuilder.from("actinst", "activitydef")
        queryBuilder.where(joinCondition)
        // Keeps only this plan's instances that have a null timestamp and deleted = 0.
        queryBuilder.and(activityItemRepository.activityInstanceColumn(ActivityTable.planDefinitionLocalId))
        queryBuilder.equalTo(localId)
        queryBuilder.and(activityItemRepository.activityInstanceColumn(ActivityTable.timestamp))
        queryBuilder.isNull()
        queryBuilder.and(activityItemRepository.activityInstanceColumn(ActivityTable.deleted))
        queryBuilder.equalTo(0)
        // Sorting by day then ord matters: CreateItems relies on this order for both its day
        // sections and the activity order within a day.
        queryBuilder.orderBy(activityItemRepository.activityInstanceColumn(ActivityTable.dayId) + " ASC",
                activityItemRepository.activityInstanceColumn(ActivityTable.ord) + " ASC")

        val query = queryBuilder.build()
        // Each cursor row becomes a WorkoutDetailActivityItem through the repository's mapper.
        val activityItemsSubscription = CursorQueryRunner.run(query)
                .map(MapCursorToEntitiesFunction(activityItemRepository.workoutDetailActivityItemMapper))

        // The zip emits only once all three sources succeed; an error from any of them fails the
        // returned Single.
        return RxJavaExtensionsUtils.ioToMainSingle(
                Single.zip(planDefinitionSubscription, goalSubscription, activityItemsSubscription,
                  CreateItems()))
    }

    /**
     * It is an inner class so it can reach the injected headerItemMapper and
     * linkedActivitiesListItemGrouper.
     */
    inner class CreateItems() : Func3<PlanDefinition?, List<Goal>, List<WorkoutDetailActivityItem>, Result?> {
        override fun call(planDefinition: PlanDefinition?,
                          goals: List<Goal>,
                          activityItems: List<WorkoutDetailActivityItem>): Result? {

            // With no plan, nothing is built and subscribers get null.
            if (planDefinition == null) {
                return null
            }

            // This mutates the plan: its goal is replaced by the loaded goal with the same id, and
            // the existing goal stays if none matches.
            val goal = goals.firstOrNull { it.id == planDefinition.goal.id }
            if (goal != null) {
                planDefinition.goal = goal
            }

            val items: MutableList<ListItem> = ArrayList()

            // A set counts distinct dayIds, and a null dayId counts as one day. For example,
            // dayIds 0, 0, 1 give amountOfDays 2.
            val daysWithActivities: MutableSet<Int?> = HashSet()
            activityItems.forEach { activityItem -> daysWithActivities.add(activityItem.dayId) }
            val amountOfDays = daysWithActivities.size

            // The header is built from all activities and added before any day section, so it is
            // always the first item.
            items.add(headerItemMapper.mapToWorkoutDetailHeaderItem(planDefinition,
                    activityItems))

            val dayList: MutableList<ListItem> = ArrayList()
            val groupedActivities = mutableMapOf<Int?, MutableList<WorkoutDetailActivityItem>>()
            // mutableMapOf keeps insertion order, so the groups follow the query's ascending
            // dayId.
            activityItems.forEach { item -> groupedActivities.getOrPut(item.dayId) { mutableListOf() }.add(item) }
            // index numbers the day headers from 1 in display order, independent of dayId. For
            // example, dayIds 0 and 2 give headers 1 and 2.
            var index = 0
            // Each group's name comes from dayNames at the position equal to its dayId.
            groupedActivities.forEach { activityItem ->
                index++

                val dayName = planDefinition.dayNames.elementAt(activityItem.key!!)
                // Day totals add up each activity's calories and its computed duration in seconds.
                val kcal = activityItem.value.map { it.calories }.sum()
                val totalDuration = activityItem.value
                        .map {
                            ActivityDurationCalculator().getDuration(
                                    it.activityInstance, it.activityType, true).totalSeconds
                        }
                        .sum()

                // For example, activities of 90 s and 150 s give a 240-second day duration.
                val duration = Duration(totalDuration.toLong(), TimeUnit.SECONDS)
                dayList.add(WorkoutDetailDayHeaderItem(index, dayName, kcal, duration))

                // Activities follow their day header in query order.
                dayList.addAll(activityItem.value)
            }
            items += dayList.toList()

            // The grouper sees the full list, header included, and wraps linked activities in
            // LinkedActivitiesListItem.
            val itemsWithLinkedItemsGrouped =
                    linkedActivitiesListItemGrouper.groupLinkedActivities(items, { listItem ->
                        LinkedActivitiesListItem(listItem)
                    })
            return Result(planDefinition, amountOfDays, itemsWithLinkedItemsGrouped)
        }
    }
}
