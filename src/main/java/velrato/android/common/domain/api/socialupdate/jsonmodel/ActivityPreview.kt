/*
 * Holds one activity preview as public mutable fields that the ActivityPreview mapper reads and
 * assigns directly. The class implements Serializable.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import java.io.Serializable

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES) class ActivityPreview : Serializable {
    @JvmField @JsonField var thumbFemale: String? = null

    @JvmField @JsonField var name: String? = null
    @JvmField @JsonField var type: String? = null
    @JvmField @JsonField var duration = 0
    @JvmField @JsonField var steps = 0

    @JvmField @JsonField var actId = 0
    @JvmField @JsonField var thumb: String? = null
    /**
     * Defaults to an empty string rather than null, so serialize always writes it.
     */
    @JvmField @JsonField var reps: String = ""
}
