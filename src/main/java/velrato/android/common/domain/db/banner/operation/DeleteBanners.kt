/*
 * Deletes the given banners by remote id in one transaction and returns the total number of rows
 * removed.
 */
package velrato.android.common.domain.db.banner.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.banner.Banner

class DeleteBanners(
    val banners: List<Banner>
) : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        var numberOfRowsDeleted = 0
        for (banner in banners) {
            // Each call removes at most one row because id is unique, and a banner that is not in
            // the table adds zero.
            numberOfRowsDeleted += database.delete(
                "banner",
                entityIdWhereClause("id", banner.remoteId),
                longArgs(banner.remoteId)
            )
        }
        return numberOfRowsDeleted
    }
}
