/*
 * Reads recent searches for the signed-in user's club. getItems queries the recent_search table
 * for rows whose club_id equals userDetails.clubId, newest timestamp first, capped at limit rows.
 * It then maps each cursor row to a RecentSearchItem with the injected mapper.
 */
package velrato.android.virtuagym.domain.db.recentsearch

import velrato.android.common.data.db.Repository
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper
import javax.inject.Inject
import app.data.rxmap.CoroutineQueryBuilders

class RecentSearchRepository @Inject constructor() : Repository<RecentSearchItem>() {

    @Inject lateinit var mapper: RecentSearchMapper
    @Inject lateinit var userDetails: UserDetails

    /**
     * Example: with 8 rows for the club and a limit of 5, the result holds the 5 with the highest
     * timestamps, in descending order.
     */
    suspend fun getItems(limit: Int): List<RecentSearchItem> {
        val query =
            CoroutineQueryBuilders.create(null).apply {
                from(RecentSearchTable.TABLE_NAME)
                where(RecentSearchTable.KEY_CLUB_ID)
                equalTo(userDetails.clubId)
                orderBy("${RecentSearchTable.KEY_TIMESTAMP} DESC")
                limit(limit)
            }.build()

        return executeQuery(query).mapCursorWith(mapper)
    }
}
