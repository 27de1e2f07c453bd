/*
 * Reads rows of the plan table and turns them into PlanDefinition objects through the injected
 * mapper. The simple lookups build a query with SqlQueryBuilder. They either run it in a coroutine
 * (the suspend methods, via executeQuery and mapCursorWith) or return an rx Single through
 * CursorQueryRunner or RawDatabaseOperation. Filtered search and counting share buildQuery, which
 * combines a WorkoutFilter, club feature flags and subscribed club ids into one SQL string from
 * WorkoutQueryBuilder. The two Func1 classes read a single aggregate value from the first cursor
 * row and close the cursor. The lateinit fields must be injected before the methods that use them
 * run.
 */
package velrato.android.activity_core.domain.db.plandefinition

import android.database.Cursor
import app.data.rxmap.CursorQueryRunner
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContentType
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class PlanDefinitionRepository @Inject constructor() : Repository<PlanDefinition>() {

    @Inject lateinit var planDefinitionMapper: PlanDefinitionMapper
    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var subscribedContentRepository: ClubSubscribedContentRepository

    /**
     * Takes plans from every club, since it only requires clubid to be set; findforClub narrows
     * this to one club id.
     */
    suspend fun findAllFromClub(): List<PlanDefinition> {
        val query = SqlQueryBuilder()
            .from("plan")
            .where("clubid")
            .isNotNull()
            .build()
        val cursor = executeQuery(query)
        return mapCursorWith(cursor, planDefinitionMapper)
    }

    /**
     * Platform plans and user plans (findAllFromUser) share the club-less condition and differ
     * only in is_custom, 0 here and 1 there.
     */
    suspend fun findAllFromPlatform(): List<PlanDefinition>  {
        val query = SqlQueryBuilder()
            .from("plan")
            .where("is_custom").equalTo(0)
            .and("clubid").isNull()
            .build()
        val cursor = executeQuery(query)
        return mapCursorWith(cursor, planDefinitionMapper)
    }

    suspend fun findAllFromUser(): List<PlanDefinition>  {
        val query = SqlQueryBuilder()
            .from("plan")
            .where("is_custom").equalTo(1)
            .and("clubid").isNull()
            .build()
        val cursor = executeQuery(query)
        return mapCursorWith(cursor, planDefinitionMapper)
    }

    /**
     * The argument is matched against _id. first() throws on an empty list, so the Single fails
     * when no row has this id, while findByPlanId emits null instead.
     */
    fun findById(activityId: Long): Single<PlanDefinition> {
        val sqlQuery = SqlQueryBuilder()
            .from("plan")
            .where("_id").equalTo(activityId)
            .build()
        return mapToPlanDefinitions(sqlQuery).map { it.first() }
    }

    fun findByPlanId(planId: Long): Single<PlanDefinition?> {
        val sqlQuery = SqlQueryBuilder()
            .from("plan")
            .where("planid").equalTo(planId)
            .build()
        // Matches on planid rather than _id. Emits null when no plan has this planid.
        return mapToPlanDefinitions(sqlQuery).map { it.firstOrNull() }
    }

    /**
     * Runs the raw SQL from buildQuery with the PLAN_DEFINITION result type and maps every row
     * through the plan mapper.
     */
    fun findByFilter(workoutFilter: WorkoutFilter, limit: Int?): Single<List<PlanDefinition>> =
        RawDatabaseOperation(buildQuery(workoutFilter, limit, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION))
            .asSingle()
            .map(MapCursorToEntitiesFunction(planDefinitionMapper))

    /**
     * Builds from the same filter and limit as findByFilter but with the COUNT result type, and
     * GetCount turns the cursor into an Int.
     */
    fun countByFilter(workoutFilter: WorkoutFilter, limit: Int?): Single<Int> =
        RawDatabaseOperation(buildQuery(workoutFilter, limit, WorkoutQueryBuilder.ResultType.COUNT))
            .asSingle()
            .map(GetCount())

    /**
     * Gives the next order number among the user's own live plans, those that are custom,
     * club-less and not deleted: the highest ord plus one. For example, a max ord of 4 gives 5.
     */
    fun getNextOrder(): Single<Int> {
        val sqlQuery = SqlQueryBuilder()
            .selectMax("ord")
            .from("plan")
            .where("is_custom").equalTo(1)
            .and("clubid").isNull()
            .and("deleted").equalTo(0)
            .build()
        return CursorQueryRunner.execute(sqlQuery).map(GetNextPlanDefinitionOrder())
    }

    suspend fun findforClub(clubId: Long): List<PlanDefinition> {
        val query = SqlQueryBuilder()
            .from("plan")
            .where("clubid").equalTo(clubId)
            .build()
        val cursor = executeQuery(query)
        return mapCursorWith(cursor, planDefinitionMapper)
    }

    fun mapToPlanDefinitions(query: SqlQueryBuilder.SqlQuery): Single<List<PlanDefinition>> {
        return CursorQueryRunner.execute(query).map(MapCursorToEntitiesFunction(planDefinitionMapper))
    }

    /**
     * The plans are mapped first, then passed through AddActivitiesToPlans with
     * activityRepository, so the returned Single emits only after that step completes.
     */
    fun findPlansWithActivities(query: SqlQueryBuilder.SqlQuery): Single<List<PlanDefinition>> {
        return mapToPlanDefinitions(query).flatMap(AddActivitiesToPlans(activityRepository))
    }

    fun buildQuery(filter: WorkoutFilter, limit: Int?, resultType: WorkoutQueryBuilder.ResultType): String {
        // Plans created by the user are always included; platform and club plans depend on the filter and club features.
        val workoutTypes = linkedSetOf<WorkoutQueryBuilder.WorkoutType>(WorkoutQueryBuilder.WorkoutType.CREATED_BY_USER)
        val clubIds = linkedSetOf<Long>()
        // With showOnlyCreatedByMe set, neither platform nor club types are added and clubIds
        // stays empty, so only CREATED_BY_USER reaches the builder.
        if (!filter.showOnlyCreatedByMe) {
            if (clubFeatures.isPlatformPlansEnabled()) {
                workoutTypes.add(WorkoutQueryBuilder.WorkoutType.PLATFORM)
            }
            if (clubFeatures.isClubPlansEnabled()) {
                workoutTypes.add(WorkoutQueryBuilder.WorkoutType.CLUB)

                // Club ids are fetched only when club plans are enabled; the set drops duplicate
                // ids and keeps their first-seen order.
                clubIds.addAll(
                    subscribedContentRepository.getAllClubIdsToDisplay(
                        SubscribedContentType.WORKOUTS
                    )
                )
            }
        }

        // Only the keys of the chosen equipment reach the query.
        val includeEquipment = filter.includeEquipment.map { it.key }.toSet()

        val queryBuilder = WorkoutQueryBuilder(resultType)
            .setSearchText(filter.searchQuery)
            .setEquipment(includeEquipment)
            .setWorkoutTypes(workoutTypes)
            .setClubIds(clubIds)
            .setGoals(filter.goals)
            .setDifficulties(filter.difficulties)
            .setDurationOption(filter.duration)

        // setLimit is called only for a non-null limit.
        limit?.let { queryBuilder.setLimit(limit) }

        return queryBuilder.build()
    }

    /**
     * Reads the column labelled exactly "count(distinct null)", so the COUNT query must expose
     * that label. It returns 0 when the cursor has no row, and it closes the cursor either way.
     */
    inner class GetCount : Func1<Any, Int> {
        override fun call(o: Any): Int {
            var count = 0
            val cursor = o as Cursor
            if (cursor.moveToFirst()) {
                count = CursorHelper.getInt(cursor, "count(distinct null)")
            }
            cursor.close()
            return count
        }
    }

    inner class GetNextPlanDefinitionOrder : Func1<Any?, Int> {
        override fun call(o: Any?): Int {
            var newOrder = 1
            val cursor = o as Cursor
            if (cursor.moveToFirst()) {
                // String.format builds the label "max(ord)", which is read from the single row of
                // the selectMax("ord") query; with no row, newOrder stays 1.
                newOrder = CursorHelper.getInt(cursor, String.format("max(%s)", "ord")) + 1
            }
            cursor.close()
            return newOrder
        }
    }
}
