/*
 * Loads groups for the overview list from the fitgroup table. It keeps rows with joined = 1 and
 * pending_invitation = 0, orders them largest first by nr_members, runs the query and maps each
 * row with the injected mapper.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import javax.inject.Inject

class GroupOverviewItemRepository @Inject
constructor() : Repository<GroupOverviewItem>() {

    @Inject
    lateinit var mapper: GroupOverviewItemMapper

    suspend fun findJoined(): List<GroupOverviewItem> {
        val queryBuilder = SqlQueryBuilder()
                .selectColumns("group_id", "name", "avatar", "joined")
                .from("fitgroup")
                .where("joined").equalTo(1).and("pending_invitation").equalTo(0)
                .orderBy("nr_members DESC")

        val query = queryBuilder.build()
        // The mapper reads only the four selected columns, so any column it starts reading must
        // also be added to selectColumns.
        return (executeQuery(query)).mapCursorWith(mapper)
    }

}
