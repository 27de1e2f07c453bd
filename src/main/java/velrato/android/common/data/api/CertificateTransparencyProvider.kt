/*
 * Answers the certificate transparency settings that the interceptor queries, reporting both
 * acceptance and test modes as off on every call.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.networking.api.auth.ICertificateTransparencyProvider
import javax.inject.Inject

class CertificateTransparencyProvider @Inject constructor() : ICertificateTransparencyProvider {
    override fun useAcceptance(): Boolean {
        VelratoAppBase.prefs
        return false
    }

    override fun useTest(): Boolean {
        VelratoAppBase.prefs
        return false
    }
}
