package velrato.android.common.domain.db.user

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import javax.inject.Inject

class UserRepository @Inject constructor() {

    @Inject lateinit var userMapper: UserMapper

    /**
     * The logged-in user as stored in the preferences; only a user id above 1 counts as logged in,
     * otherwise null.
     */
    fun getActiveUser(): User? =
        if (VelratoAppBase.prefs.getUserId() > 1) userMapper.currentUser else null

    /**
     * Stores the profile image and edit time of a user edited on this device, so the next user
     * sync finds the local copy newer and sends it. Club data stays as the last sync stored it.
     */
    fun insert(user: User) {
        val prefs = VelratoAppBase.prefs
        val avatar = user.userAvatar
        if (avatar.isNullOrBlank()) {
            prefs.remove("profile.avatar")
        } else {
            prefs.putString2("profile.avatar", avatar)
        }
        prefs.putLong2("profile.lastmodified", user.modified.timeInMillis)
    }
}
