/*
 * Habits sync task. executeSync wraps this task in a SyncTaskOnSubscribe Single, and syncHabits
 * runs HabitsSync only when the user's membership, club features and restriction status allow it,
 * logging which branch was taken.
 */
package velrato.android.virtuagym.domain.sync.task.habit

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.features.habits.domain.sync.HabitsSync
import velrato.android.logging.Logger
import sync.subscribers.SyncTaskOnSubscribe
import rx.Single
import javax.inject.Inject

class HabitSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor

    fun executeSync(): Single<Number> {
        return Single.create(SyncTaskOnSubscribe(this))
    }

    suspend fun syncHabits() {
        // Skipped for club members whose club lacks the habits feature, and for restricted users
        val skipSync = (syncPermissionInteractor.userDetails.isClubMember() &&
                !syncPermissionInteractor.clubFeatures.isHabitsEnabled()) ||
                syncPermissionInteractor.userDetails.isRestrictedUser()
        // Example: a club member whose club has habits enabled and who is not restricted gives
        // skipSync false, so the sync runs. A non-member who is restricted gives true and is
        // skipped.
        if (!skipSync) {
            Logger.logWithDefaultTag("Run Habits sync task")
            HabitsSync().sync()
        } else {
            Logger.logWithDefaultTag("Run Habits sync task -- SKIPPED")
        }
    }
}
