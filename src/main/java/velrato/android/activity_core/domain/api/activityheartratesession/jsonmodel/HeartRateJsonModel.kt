/*
 * One heart rate sample, with timestamp and value both defaulting to zero, bound to the JSON keys
 * ts and hr for LoganSquare.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
public class HeartRateJsonModel {
    @JsonField(name = ["ts"])
    public var timestamp: Long = 0.toLong()

    @JsonField(name = ["hr"])
    public var heartRate: Int = 0
}
