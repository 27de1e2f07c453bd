/*
 * Holds a schedule event response whose result field is a list of ScheduleEventJsonModel items,
 * returned through the inherited results property.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel

@JsonObject
class ScheduleEventApiResponse : BaseApiResponse<ScheduleEventJsonModel>() {
    @JsonField(name = ["result"])
    var result: List<ScheduleEventJsonModel> = ArrayList()

    override val results: List<ScheduleEventJsonModel>
        get() {
        // Hands back the same list object that result holds.
        return result
    }
}
