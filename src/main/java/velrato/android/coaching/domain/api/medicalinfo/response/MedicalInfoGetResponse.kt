/*
 * Holds the list of medical info records read from the "result" field of a GET response, and
 * implements GetResponseWithListResult over that list.
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class MedicalInfoGetResponse(
    override var result: List<MedicalInfoJsonModel>
) : GetResponseWithListResult<MedicalInfoJsonModel>
