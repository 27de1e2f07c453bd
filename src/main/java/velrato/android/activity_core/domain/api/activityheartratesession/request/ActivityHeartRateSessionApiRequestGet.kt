package velrato.android.activity_core.domain.api.activityheartratesession.request

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

open class ActivityHeartRateSessionApiRequestGet(private val activityRemoteId: Long) : ApiRequestGet() {
    override fun getPath(): String {
        // The base url already holds the api version, so the path starts at the activity.
        return String.format(Locale.ENGLISH, "activity/%d/heart_rate", activityRemoteId)
    }
}
