/*
 * JSON body for one medical info entry; Moshi codegen uses the property names as keys.
 */
package velrato.android.coaching.domain.api.medicalinfo.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedicalInfoRequestBody(
    var member_id: Long,
    var type: String,
    var value: String,
    var timestamp_created: Long?,
    var timestamp_edit: Long?
)
