/*
 * Reads food instances from the local database: queryFoodInstances runs the given SQL query for a
 * cursor and maps its rows into FoodInstance objects with the injected FoodInstanceMapper.
 */
package velrato.android.common.domain.db.foodinstance

import database.CursorQueries
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import rx.Single
import javax.inject.Inject

class FoodInstanceRepository @Inject constructor() {

    @Inject
    lateinit var mapper: FoodInstanceMapper

    fun queryFoodInstances(query: SqlQueryBuilder.SqlQuery): Single<List<FoodInstance>> {
        return CursorQueries.queryCursor(query)
                .map(MapCursorToEntitiesFunction(mapper))
    }
}
