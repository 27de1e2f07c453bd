/*
 * Holds the single string returned under data after a training session put.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingSessionPutResponse(
        var data: String
)
