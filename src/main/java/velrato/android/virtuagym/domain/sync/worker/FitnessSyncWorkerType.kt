/*
 * Each entry pairs a sync kind with a SyncWorkerManager.SyncWorkerType that holds a string key and
 * the worker class that runs that sync. Code outside the enum reads `.type` and hands it to
 * SyncWorkerManager, as the extension at the end of the file does. Workers can also return their
 * entry's type as their own worker type.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.domain.sync.worker.SyncWorkerManager

enum class FitnessSyncWorkerType(val type: SyncWorkerManager.SyncWorkerType) {

    LOGIN_SYNC(SyncWorkerManager.SyncWorkerType(
        "login_sync",
        FitnessLoginSyncWorker::class.java
    )),
    FULL_SYNC(SyncWorkerManager.SyncWorkerType(
        "full_sync",
        FitnessFullSyncWorker::class.java
    )),
    /**
     * FitnessToBackgroundSyncWorker returns this entry's type from getWorkerType, so the worker
     * class and the enum point at each other.
     */
    TO_BACKGROUND_SYNC(SyncWorkerManager.SyncWorkerType(
        "to_background_sync",
        FitnessToBackgroundSyncWorker::class.java
    )),
    /**
     * This is the type that scheduleUserProfileImageSync below passes to enqueueUniqueSync.
     */
    FROM_BACKGROUND_SYNC(SyncWorkerManager.SyncWorkerType(
        "from_background_sync",
        FitnessFromBackgroundSyncWorker::class.java)
    ),
    NOTIFICATION_SYNC(SyncWorkerManager.SyncWorkerType(
        "notification_sync",
        FitnessNotificationSyncWorker::class.java
    )),
    /**
     * This is the only entry that passes a SyncType, RETRIEVE_NON_EDITABLE; the other entries give
     * just the key and the worker class.
     */
    JOINED_GROUPS_SYNC(SyncWorkerManager.SyncWorkerType(
        "joined_groups_sync",
        FitnessJoinedGroupsSyncWorker::class.java,
        SyncType.RETRIEVE_NON_EDITABLE
    )),
    ACTIVITY_SYNC(SyncWorkerManager.SyncWorkerType(
        "activity_sync",
        FitnessActivitySyncWorker::class.java
    )),
    ACTIVITY_DIRTY_SYNC(SyncWorkerManager.SyncWorkerType(
        "activity_dirty_sync",
        FitnessActivityDirtySyncWorker::class.java
    )),
    CLUB_SYNC(SyncWorkerManager.SyncWorkerType(
        "club_sync",
        ClubSyncWorker::class.java
    )),
    COACH_CLIENTS_SYNC(SyncWorkerManager.SyncWorkerType(
        "coach_clients_sync",
        CoachClientsSyncWorker::class.java
    )),
    COACH_SELECTED_CLIENT_SYNC(SyncWorkerManager.SyncWorkerType(
        "coach_selected_client_sync",
        CoachSelectedClientSyncWorker::class.java
    )),
    CHALLENGE_UPDATE_SYNC(SyncWorkerManager.SyncWorkerType(
        "challenge_update_sync",
        FitnessChallengeUpdateSyncWorker::class.java
    ))
}

/**
 * A new profile image is stored on the local user with a fresh edit time; the user sync of the
 * from-background sync then sends it to the account, as the local copy is the newer one.
 */
fun SyncWorkerManager.scheduleUserProfileImageSync(): androidx.lifecycle.LiveData<List<androidx.work.WorkInfo>> =
    enqueueUniqueSync(FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type)
