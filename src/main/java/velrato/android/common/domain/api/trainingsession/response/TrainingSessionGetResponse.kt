/*
 * Holds one page of training session JSON models together with a Long timestamp and pagination
 * metadata; data defaults to an empty list.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

@JsonClass(generateAdapter = true)
data class TrainingSessionGetResponse(

        var data: List<TrainingSessionJsonModel> = emptyList(),

        var timestamp: Long,

        var meta: PaginationMetaJsonModel
)
