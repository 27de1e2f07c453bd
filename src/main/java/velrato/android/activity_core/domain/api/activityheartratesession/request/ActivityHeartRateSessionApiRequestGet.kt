package velrato.android.activity_core.domain.api.activityheartratesession.request

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

open class ActivityHeartRateSessionApiRequestGet : ApiRequestGet() {
    override fun getPath(): String {
        // The format string has no specifier, so the 0L argument is ignored and the placeholder
        // stays literally in the returned path.
        return String.format(Locale.ENGLISH, "v0/activity/{activity_remote_id}/heart_rate", 0L)
    }
}
