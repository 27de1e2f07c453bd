/*
 * Builds the V0 GET path for a club's schedule events, either for a whole day or for one event's
 * details. getPath chooses between the two by whether a day was given. The fields are set once in
 * the constructor and read only when the path is built, and scheduleId can narrow either form.
 */
package velrato.android.virtuagym.domain.api.schedule.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter

class ScheduleDayEventRequestGet : ApiRequestGet {

    private val version
        get() = ApiRequest.Version.V0
    private val clubId: Long
    private val day: Timestamp?
    private val scheduleId: Long?
    private val eventGuid: String?

    constructor(clubId: Long, day: Timestamp?, scheduleId: Long?, eventGuid: String?) {
        this.clubId = clubId
        this.day = day
        this.scheduleId = scheduleId
        this.eventGuid = eventGuid
    }

    override fun getApiVersion() = version

    override fun getPath(): String {
        val builder: Uri.Builder

        val dateFormatter = DateFormatter()
        // A non-null day wins and eventGuid is then ignored; e.g. clubId 12 gives "club/12/event/"
        // followed by the formatted day.
        if (day != null) {
            val day = dateFormatter.formatDate(
                DateFormatter.DateFormat._1970_01_01_SLASHED,
                this.day
            )
            builder = Uri.parse(
                String.format(
                    "club/%s/event/%s",
                    clubId,
                    day
                )
            ).buildUpon()

        } else {
            // Without a day, eventGuid selects the event, as in "club/12/event/abc/details".
            builder = Uri.parse(
                String.format(
                    "club/%s/event/%s/details",
                    clubId,
                    eventGuid
                )
            ).buildUpon()
        }

        // This is added on either branch, e.g. scheduleId 5 appends "?schedule_id=5".
        if (scheduleId != null) {
            builder.appendQueryParameter("schedule_id", scheduleId.toString())
        }

        return builder.build().toString()
    }
}
