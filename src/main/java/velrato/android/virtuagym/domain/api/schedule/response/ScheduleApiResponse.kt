/*
 * Holds a schedule response whose result field is a list of ScheduleJsonModel items, exposed to
 * BaseApiResponse users through results.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.domain.model.schedule.ScheduleJsonModel

@JsonObject
class ScheduleApiResponse : BaseApiResponse<ScheduleJsonModel>() {
    @JsonField(name = ["result"])
    var result: List<ScheduleJsonModel> = ArrayList()

    override val results: List<ScheduleJsonModel>
        get() {
        // Returns the stored list itself rather than a copy.
        return result
    }
}
