/*
 * Builds the JSON body for joining a schedule event, always setting send_email to 1 and storing
 * the optional reason.
 */
package velrato.android.virtuagym.domain.api.schedule.requestbody

import velrato.android.common.domain.api.JsonObject

class ScheduleEventJoinRequestBody
/**
 * @param reason Optional reason
 */
@JvmOverloads constructor(reason: String? = null) : JsonObject() {

    init {
        put("send_email", 1)
        put("reason", reason)
    }

}
