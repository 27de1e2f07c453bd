/*
 * Exposes the current UserCredentials as a non-null property.
 */
package velrato.android.networking.api.auth

interface IUserCredentialsProvider {

    val credentials: UserCredentials
}
