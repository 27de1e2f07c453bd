/*
 * Moshi model with a required activity instance id and an optional device JSON string.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ActivityHeartRateJsonModel(
    public var activity_instance_id: Long,
    public var tracked_device_json_data: String?
)
