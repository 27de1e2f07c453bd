/*
 * Implements the auth-failed callback with a body that takes no action.
 */
package velrato.android.common.data.api

import velrato.android.networking.factory.AuthFailedListener

class MicroservicesRetrofitFactoryBuildRetrofitAuthFailedListenerClosure : AuthFailedListener {
    override fun onAuthFailed() {
    }
}
