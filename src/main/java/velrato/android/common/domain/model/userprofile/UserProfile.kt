/*
 * Mutable profile of a single user, built from constructor arguments that the init block copies
 * into var properties, several under different names, such as nrLikes into likeCount. Only userId
 * and isPrivate are declared directly as constructor properties, and isPrivate, being a val,
 * cannot change after construction.
 */
package velrato.android.common.domain.model.userprofile

class UserProfile(
    var userId: Int,
    isOnline: Boolean,
    userDisplayname: String,
    userAvatar: String,
    coverImageId: String,
    pro: Boolean,
    gender: String,
    nrLikes: Int,
    countryCode: String,
    city: String,
    totalKcal: Long?,
    totalMin: Long?,
    totalKm: Long?,
    fitnessPoints: Long?,
    userLiked: Boolean,
    userFollowing: Boolean,
    /**
     *
     * @return if this user's profile is considered to be private
     */
    val isPrivate: Boolean
) {

    var displayName: String

    var avatar: String

    var coverImageId: String

    var likeCount: Int

    var countryCode: String

    var city: String

    /**
     * The null default is overwritten in init by the constructor value, which may itself be null;
     * the false defaults below are overwritten the same way.
     */
    var totalKcal: Long? = null

    var totalMin: Long? = null

    var totalKm: Long? = null

    var fitnessPoints: Long? = null

    var isUserLiked = false

    var isUserFollowing = false

    init {
        this.displayName = userDisplayname
        this.avatar = userAvatar
        this.coverImageId = coverImageId
        this.likeCount = nrLikes
        this.countryCode = countryCode
        this.city = city
        this.totalKcal = totalKcal
        this.totalMin = totalMin
        this.totalKm = totalKm
        this.fitnessPoints = fitnessPoints
        this.isUserLiked = userLiked
        this.isUserFollowing = userFollowing
    }

}
