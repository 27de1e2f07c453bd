/*
 * Empties the video-on-demand table: a null where clause matches all rows, and the count that
 * delete returns becomes the result.
 */
package velrato.android.features.vod.domain.db.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.vod.domain.db.VideoOnDemandVideoTable

class DeleteAllVideoOnDemandVideos : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete(VideoOnDemandVideoTable.TABLE_NAME, null, null)
    }
}
