package velrato.android.virtuagym.domain.reporting

/**
 * Removes the user from the blocked ids handed over by [BlockUserInteractor.updateBlockedUserIds].
 */
class BlockUserInteractorUnblockUserClosure(
    val userId: Int
) : (MutableSet<String>) -> Unit {

    override fun invoke(blockedUserIds: MutableSet<String>) {
        blockedUserIds.remove(userId.toString())
    }
}
