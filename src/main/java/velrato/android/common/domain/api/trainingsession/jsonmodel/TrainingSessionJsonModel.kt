/*
 * Mirrors one training session as it is sent over JSON; the two trailing nullable timestamps
 * default to null, so either may be absent.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrainingSessionJsonModel(
    var guid: String,
    var user_id: Int,
    var perform_date: String,
    var timestamp_updated: Long,
    var timestamp_created: Long,
    var activity_instances: List<Long>,
    var timestamp_completed: Long? = null,
    var timestamp_deleted: Long? = null
)
