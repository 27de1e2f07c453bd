/*
 * Plain holder for one club goal. Its mapper binds technicalName to the "technical_name" key and
 * binds the other fields by their own names.
 */
package velrato.android.common.domain.api.clubgoal

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ClubGoalJsonModel : JsonModel {

    @JsonField
    var enabled: Boolean = false

    @JsonField
    var order: Long = 0

    @JsonField
    var id: Long = 0

    @JsonField
    var name: String = ""

    @JsonField
    var technicalName: String = ""

}
