/*
 * Holds a schedule's order, deleted flag, id and name as mapped to JSON, where scheduleId uses the
 * key schedule_id.
 */
package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * JSON model of a schedule.
 */
@JsonObject
class ScheduleJsonModel : JsonModel {

    @JsonField var order = 0

    @JsonField var deleted = 0

    @JsonField var scheduleId: Long = 0

    @JsonField var name = ""
}
