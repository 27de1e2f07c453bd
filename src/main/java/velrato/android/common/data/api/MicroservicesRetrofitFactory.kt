/*
 * Collects injected dependencies for microservice networking: user details, context, credentials,
 * certificate transparency, app information and the per-request hook. It declares no methods.
 */
package velrato.android.common.data.api

import android.content.Context
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

class MicroservicesRetrofitFactory @Inject constructor() {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userCredentialsProvider: UserCredentialsProvider

    @Inject
    lateinit var certificateTransparencyProvider: CertificateTransparencyProvider

    @Inject
    lateinit var appInformationProvider: AppInformationProvider

    @Inject
    lateinit var runBeforeEachApiRequest: RunBeforeEachApiRequest
}
