/*
 * Holds an event's external link: title and url default to empty strings, and the visibility flag
 * defaults to false until parsed.
 */
package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ScheduleEventLinkJsonModel : JsonModel {
    @JsonField
    var title = ""

    @JsonField
    var url = ""

    @JsonField(name = ["is_visible_before_booking"])
    var isVisibleBeforeBooking: Boolean = false
}
