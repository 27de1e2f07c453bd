package velrato.android.common.domain.api.planinstance.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequestDelete

class PlanInstanceApiRequestDelete : ApiRequestDelete() {

    // The path is never completed; reading it always fails with a NullPointerException.
    override fun getPath(): String {
            // The builder result is discarded before the throw.
            Uri.parse("plan/instance")
                    .buildUpon()
            throw NullPointerException()
        }
}
