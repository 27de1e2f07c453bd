/*
 * Wraps the single MedicalInfoPostResponseJsonModel that a POST returns under "result".
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoPostResponseJsonModel

@JsonClass(generateAdapter = true)
data class MedicalInfoPostResponse(
    var result: MedicalInfoPostResponseJsonModel
)
