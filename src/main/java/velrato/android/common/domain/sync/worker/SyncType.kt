package velrato.android.common.domain.sync.worker

/**
 * The WorkManager queue a sync worker runs in: workers of one type share a unique work name, so
 * they run one after another. Retrieving data that can't be edited in the app runs in its own
 * queue, next to the default one.
 */
enum class SyncType(val type: String) {
    DEFAULT("sync"),
    RETRIEVE_NON_EDITABLE("sync_retrieve_non_editable")
}
