/*
 * Storage contract for the sync task: it lists unsynced and updated items to upload, reads the
 * last sync timestamp and deletes by timestamp, each optionally for one user id.
 */
package velrato.android.common.domain.sync.movetolibrary

abstract class SyncableObjectRepository<Syncable : SyncableObject> {

    abstract suspend fun getUnsynced(): List<Syncable>
    abstract suspend fun getUpdated(): List<Syncable>

    abstract fun getLastSyncTimestamp(userId: Long? = null): Long
    abstract fun deleteBefore(timestamp: Long, userId: Long? = null)
}
