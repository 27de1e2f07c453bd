/*
 * Carries an ID and a required FirstName; LastName and FullName may be null and default to empty.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstructorJsonModel(
        override val ID: Int,
        val FirstName: String,
        val LastName: String? = "",
        val FullName: String? = ""
) : IdentifiableJsonModel
