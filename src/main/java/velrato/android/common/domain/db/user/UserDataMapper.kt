package velrato.android.common.domain.db.user

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.user.User
import javax.inject.Inject

class UserDataMapper @Inject constructor() : DataMapper() {

    /**
     * The stored form of a user: the user with the file id of its profile image.
     */
    class UserData(val user: User) {
        var fileId: String? = user.userAvatar
    }

    fun toUserData(user: User): UserData = UserData(user)

    /**
     * A changed file id becomes the user's avatar and stamps the user as edited now.
     */
    fun toUser(userData: UserData): User {
        val user = userData.user
        if (user.userAvatar != userData.fileId) {
            user.userAvatar = userData.fileId
            user.updateModified()
        }
        return user
    }
}
