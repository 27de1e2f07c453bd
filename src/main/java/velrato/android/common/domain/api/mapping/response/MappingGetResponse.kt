/*
 * Response body holding the list of mappings returned by the mapping lookup.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MappingGetResponse(var result: List<MappingJsonObject>)
