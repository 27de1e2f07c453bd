/*
 * Describes the JSON object sent to update one training session: its guid, perform date, four Long
 * timestamps and linked activity instance ids.
 */
package velrato.android.common.domain.api.trainingsession.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingSessionPutRequestBody(
        val guid: String,
        val perform_date: String,
        val timestamp_created: Long,
        val timestamp_updated: Long,
        val timestamp_completed: Long,
        val timestamp_deleted: Long,
        val activity_instances: List<Long>
)
