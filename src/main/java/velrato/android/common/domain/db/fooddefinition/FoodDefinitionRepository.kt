package velrato.android.common.domain.db.fooddefinition

import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import app.model.mapper.ModelMapper

import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper

import javax.inject.Inject

import rx.Single

/**
 * Allows for gathering foodDefinitions from the database.
 */
class FoodDefinitionRepository @Inject constructor() {
    @Inject lateinit var mapper: FoodDefinitionMapper

    /**
     * Finds a foodDefinition based on matching id.
     * @param id The local id of the foodDefinition, i.e. _Id in sqlite
     * @return A single with the foodDefinition found using the provided id.
     */
    fun findById(id: Long): Single<FoodDefinition> {
        // Limit 1 keeps the result to at most one row; the mapping then takes the first element of
        // the list.
        var query = SqlQueryBuilderFactory.create().from("food_definition").where("_id").equalTo(id).limit(1).build()
        return queryDefinitions(query).map(ModelMapper.firstFoodDefinition) as Single<FoodDefinition>
    }

    /**
     * Finds a foodDefinition based on its remote id. If the id is null/empty we will return an empty single (Single.just(null))
     * @param remoteId The remote id of the food definition that has been used to find it
     * @return A single with the foodDefinition object
     */
    fun findByRemoteId(remoteId: String?): Single<FoodDefinition?> {
        // Null and empty ids are treated alike and never reach the database.
        if (remoteId.isNullOrEmpty()) {
            return Single.just(null)
        }
        // Rows flagged as deleted are skipped, so a soft-deleted definition is reported the same
        // as a missing one.
        val query = SqlQueryBuilderFactory.create()
                .from("food_definition")
                .where("id").equalTo(remoteId)
                .and("deleted").equalTo(0)
                .limit(1).build()

        return queryDefinitions(query).map(ModelMapper.firstFoodDefinition) as Single<FoodDefinition?>
    }

    /**
     * Finds all matching FoodDefinitions.
     * @param query The SQL query to run.
     * @return A list of all matching foodDefinitions in the database.
     */
    fun queryDefinitions(query: SqlQueryBuilder.SqlQuery): Single<List<FoodDefinition>> {
        // Each cursor row becomes one FoodDefinition through the injected mapper.
        return CursorQueryRunner.runQuery(query).map(MapCursorToEntitiesFunction<FoodDefinition>(mapper))
    }
}
