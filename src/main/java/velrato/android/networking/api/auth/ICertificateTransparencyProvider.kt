/*
 * Exposes two boolean flags, useAcceptance and useTest.
 */
package velrato.android.networking.api.auth

interface ICertificateTransparencyProvider {

    fun useAcceptance(): Boolean

    fun useTest(): Boolean
}
