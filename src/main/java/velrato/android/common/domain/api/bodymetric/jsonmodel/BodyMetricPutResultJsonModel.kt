/*
 * Holds the optional numeric id read back from a body metric put response.
 */
package velrato.android.common.domain.api.bodymetric.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyMetricPutResultJsonModel(val id: Long?)
