/*
 * Holds the single required guid that its JSON adapter reads and writes.
 */
package velrato.android.coaching.domain.api.medicalinfo.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class MedicalInfoPostResponseJsonModel(var guid: String) : JsonModel
