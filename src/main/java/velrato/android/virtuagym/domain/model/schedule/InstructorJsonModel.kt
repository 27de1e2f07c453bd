/*
 * Holds an instructor's ids, name and picture as read from and written to JSON by LoganSquare.
 */
package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.jsonModel.JsonModel

import java.io.Serializable

/**
 * Json model describing an Instructor in Json format
 */
@JsonObject
class InstructorJsonModel : JsonModel, Serializable {

    @JsonField(name = ["user_id"])
    var userId: Int = 0

    @JsonField(name = ["member_id"])
    var memberId: Int = 0

    /**
     * A JSON null for name or picture keeps this empty default.
     */
    @JsonField
    var name: String = ""

    @JsonField
    var picture: String = ""

}
