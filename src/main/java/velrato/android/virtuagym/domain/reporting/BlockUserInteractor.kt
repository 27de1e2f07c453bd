/*
 * Keeps blocked user ids as a string set in preferences and reads a fresh mutable copy on each
 * access. Updates edit that copy, save the whole set back and record its size as the baseline.
 */
package velrato.android.virtuagym.domain.reporting

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

class BlockUserInteractor @Inject constructor() {
    var blockedCount: Int = blockedUserIds.size

    val blockedUserIds: MutableSet<String>
        get() {
            val storedBlockedUsers = VelratoAppBase.prefs.getStringSet("abuse.blocked_user_ids", setOf())
            return storedBlockedUsers.toMutableSet()
        }

    fun hasBlockedCountChanged(): Boolean {
        val currentSize = blockedUserIds.size
        // Compares sizes only, so blocking one user and unblocking another between calls reports
        // no change.
        val result = blockedCount != currentSize
        blockedCount = currentSize
        return result
    }

    fun isUserBlocked(userId: Int): Boolean {
        return blockedUserIds.contains(userId.toString())
    }

    fun updateBlockedUserIds(updateFunction: (MutableSet<String>) -> Unit) {
        val blockedSet = this.blockedUserIds
        updateFunction.invoke(blockedSet)
        blockedCount = blockedSet.size

        VelratoAppBase.prefs.putStringSet("abuse.blocked_user_ids", blockedSet)
    }

    fun blockUser(userId: Int) {
        updateBlockedUserIds { it.add(userId.toString()) }
    }

    fun unblockUser(userId: Int) {
        updateBlockedUserIds { it.remove(userId.toString()) }
    }
}
