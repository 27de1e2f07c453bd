package velrato.android.virtuagym.domain.reporting

/**
 * Adds the user to the blocked ids handed over by [BlockUserInteractor.updateBlockedUserIds].
 */
class BlockUserInteractorBlockUserClosure(
    val userId: Int
) : (MutableSet<String>) -> Unit {

    override fun invoke(blockedUserIds: MutableSet<String>) {
        blockedUserIds.add(userId.toString())
    }
}
