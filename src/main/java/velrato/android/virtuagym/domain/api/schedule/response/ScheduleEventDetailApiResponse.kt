/*
 * Holds the response for a single schedule event and exposes it through the inherited results list
 * as zero or one element.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel

@JsonObject
class ScheduleEventDetailApiResponse : BaseApiResponse<ScheduleEventJsonModel>() {
    @JsonField(name = ["result"])
    var result: ScheduleEventJsonModel? = null

    override val results: List<ScheduleEventJsonModel>
        get() {
        val resultList = ArrayList<ScheduleEventJsonModel>()
        // The local copy lets the null check smart-cast the mutable property.
        val result = result
        if (result != null) {
            resultList.add(result)
        }
        // A new list is built on each call: a null result gives an empty list, and otherwise the
        // list holds just that event.
        return resultList
    }
}
