package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem

class DeleteForClubWithType(
    private val clubId: Long,
    private val types: Set<ExploreSearchListResultItem.ResultType>
) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // The type column is TEXT, so each technicalValue is quoted as an SQL string literal; an
        // empty set yields IN ().
        val where = "${RecentSearchTable.KEY_CLUB_ID} = $clubId AND ${RecentSearchTable.KEY_TYPE} IN (${types.joinToString { "'${it.technicalValue}'" }})"
        return database.delete(
            RecentSearchTable.TABLE_NAME,
            where,
            null
        )
    }
}
