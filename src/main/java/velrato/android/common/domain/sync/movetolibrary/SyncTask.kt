/*
 * Runs a push-then-pull sync for one kind of object. sync() uploads unsynced items when
 * isSyncEnabled() is true, then uploads updated items, then fetches page 1. syncPage either asks
 * for the next page or, after the last page, deletes repository rows older than the given
 * timestamp.
 */
package velrato.android.common.domain.sync.movetolibrary

import velrato.android.networking.api.pagination.PaginationMetaJsonModel

abstract class SyncTask<Syncable : SyncableObject> {

    abstract fun isSyncEnabled(): Boolean
    abstract fun getRepository(): SyncableObjectRepository<Syncable>
    abstract suspend fun fetchPage(page: Int = 1)
    abstract suspend fun sendUnsyncedItem(item: Syncable)
    abstract suspend fun sendUpdatedItem(item: Syncable)

    suspend fun sendUnsynced() {
        val repository = getRepository()
        repository.getUnsynced().forEach { item ->
            sendUnsyncedItem(item)
        }
    }

    open suspend fun sendUpdated() {
        val repository = getRepository()
        repository.getUpdated().forEach { item ->
            sendUpdatedItem(item)
        }
    }

    /**
     * Example: with 45 results and 20 per page, page 2 covers 40, so page 3 is fetched; on page 3,
     * 45 is not more than 60, so deleteBefore runs.
     */
    open suspend fun syncPage(model: PaginationMetaJsonModel, timestamp: Long) {
        // More results remain beyond the current page: fetch the next one
        if (model.total_results > (model.per_page * model.page)) {
            fetchPage(model.page + 1)
        } else {
            deleteBefore(timestamp)
        }
    }

    open fun deleteBefore(timestamp: Long) {
        val repository = getRepository()
        repository.deleteBefore(timestamp)
    }

    suspend fun sync() {
        // Only the unsynced upload depends on this flag; updated items are sent and pages fetched
        // either way.
        if (isSyncEnabled()) {
            sendUnsynced()
        }
        sendUpdated()

        fetchPage()
    }
}
