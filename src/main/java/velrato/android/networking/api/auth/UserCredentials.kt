/*
 * Holds optional login details: email login needs a non-empty username and password, and club
 * login also needs a club id.
 */
package velrato.android.networking.api.auth

data class UserCredentials(
        val username: String? = null,
        val password: String? = null,
        val fbAccessTokenExpirationTime: String? = null,
        val dataSegregatedClubId: Int? = null ) {
    fun isLoggedInWithEmail(): Boolean = !username.isNullOrEmpty() && !password.isNullOrEmpty()
    fun isLoggedInDataSegregatedClub(): Boolean = isLoggedInWithEmail() && dataSegregatedClubId != null
}
