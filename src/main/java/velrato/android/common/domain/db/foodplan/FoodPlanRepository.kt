/*
 * Loads food plans from the database. queryFoodPlans runs a built SQL query through CursorQueries
 * and turns the cursor rows into FoodPlan objects with the injected mapper. getPlanForDay builds
 * up to two such queries for one user and awaits them one after the other.
 */
package velrato.android.common.domain.db.foodplan

import database.CursorQueries
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.extensions.awaitSingle
import rx.Single
import javax.inject.Inject

class FoodPlanRepository @Inject constructor() {

    @Inject
    lateinit var mapper: FoodPlanMapper

    fun queryFoodPlans(query: SqlQueryBuilder.SqlQuery): Single<List<FoodPlan>> {
        return CursorQueries.queryCursor(query)
            .map(MapCursorToEntitiesFunction(mapper))
    }

    /**
     * Past plans win over future ones. Example: with plans starting on day 5 and day 9, asking for
     * day 7 gives the day 5 plan, and asking for day 3 gives the day 9 plan. Among future plans
     * the earliest created wins, not the earliest start. Returns null when the user has no plan at
     * all.
     */
    suspend fun getPlanForDay(timestamp: Timestamp, userId: Int): FoodPlan? {

        // Most recently created plan of the user that starts on or before the given day
        val equalOrPastQuery = SqlQueryBuilder()
                .selectAll()
                .from(FoodPlanTable.TABLE_NAME)
                .where(FoodPlanTable.COLUMN_START_DATE)
                .lessThanOrEqual(timestamp.timeInSeconds.toInt())
                .and(FoodPlanTable.COLUMN_USER_ID)
                .equalTo(userId)
                .orderBy("${FoodPlanTable.COLUMN_TIME_CREATED} DESC")
                .limit(1)
                .build()
        // limit(1) leaves at most one row, so firstOrNull gives that plan, or null on an empty
        // result.
        var foodPlan = queryFoodPlans(equalOrPastQuery)
                .map { foodPlans -> foodPlans.firstOrNull() }
                .awaitSingle()

        if (foodPlan == null) {
            // Fall back to the earliest created plan of the user that starts after the given day
            val equalOrFutureQuery = SqlQueryBuilder()
                    .selectAll()
                    .from(FoodPlanTable.TABLE_NAME)
                    .where(FoodPlanTable.COLUMN_START_DATE)
                    .greaterThan(timestamp.timeInSeconds.toInt())
                    .and(FoodPlanTable.COLUMN_USER_ID)
                    .equalTo(userId)
                    .orderBy("${FoodPlanTable.COLUMN_TIME_CREATED} ASC")
                    .limit(1)
                    .build()
            foodPlan = queryFoodPlans(equalOrFutureQuery)
                    .map { foodPlans -> foodPlans.firstOrNull() }
                    .awaitSingle()
        }

        return foodPlan
    }
}
