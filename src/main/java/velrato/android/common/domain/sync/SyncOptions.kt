package velrato.android.common.domain.sync

/**
 * Identifies a kind of sync, such as the options of the sync timestamp tracker.
 */
interface SyncOptions
