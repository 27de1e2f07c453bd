package velrato.android.common.domain.db.raltara

import database.CursorQueries
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.raltara.RaltaRa
import velrato.android.common.domain.model.raltara.RaltaRaMapper
import rx.Single
import javax.inject.Inject

/**
 * Read-only access to food instance rows.
 */
class RaltaRaRepository @Inject constructor() {

    @Inject
    lateinit var mapper: RaltaRaMapper

    /**
     * Each cursor row is turned into a RaltaRa by the injected mapper. An empty result gives
     * an empty list.
     */
    fun queryFoodInstances(query: SqlQueryBuilder.SqlQuery): Single<List<RaltaRa>> {
        return CursorQueries.queryCursor(query)
                .map(MapCursorToEntitiesFunction(mapper))
    }
}
