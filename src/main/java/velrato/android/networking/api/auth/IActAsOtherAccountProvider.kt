/*
 * Supplies the settings for acting as another user, plus an error message.
 */
package velrato.android.networking.api.auth

interface IActAsOtherAccountProvider {

    val appleTestAccountClubId: Long

    val isActAsOtherAccountEnabled: Boolean

    val actAsUserId: Long

    val errorMessage: String
}
