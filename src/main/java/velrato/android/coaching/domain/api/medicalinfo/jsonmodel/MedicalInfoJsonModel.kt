/*
 * Carries one medical info entry, with field names matching its JSON keys.
 */
package velrato.android.coaching.domain.api.medicalinfo.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Only the two timestamps may be null or absent in JSON.
 */
@JsonClass(generateAdapter = true)
class MedicalInfoJsonModel(
    var guid: String,
    var type: String,
    var value: String,
    var club_id: Long,
    var timestamp_created: Long?,
    var timestamp_end_date: Long?,
    var member_id: Long,
    var deleted: Boolean
) : JsonModel
