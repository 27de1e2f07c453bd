/*
 * Holds the four ID selections of the schedule filter and can fill three of them from a
 * query-style string such as event_types=1,2&activity_ids=7.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.logging.Logger
import java.io.Serializable

class ScheduleFilterModel(val constructedParameters: String? = null) : Serializable {

    companion object {}

    var eventTypeIds: List<Long> = emptyList()
    var activityIds: List<Long> = emptyList()
    var instructorIds: List<Long> = emptyList()
    var locationIds: List<Long> = emptyList()

    init {
        if (!constructedParameters.isNullOrEmpty()) {
            try {
                val queryParameters = constructedParameters.split("&")

                // A part without "=" makes keyValue[1] throw before any list is assigned, so the
                // catch logs and all four lists stay empty. A repeated key keeps its last value.
                val parsedParameters = queryParameters.associate { queryParameter ->
                    queryParameter.split("=").let { keyValue ->
                        keyValue[0] to keyValue[1].split(",")
                    }
                }

                // Values that do not parse as Long are dropped one at a time, so "3,x,5" gives [3,
                // 5].
                parsedParameters.forEach { (key, stringValues) ->
                    val longValues: List<Long> = stringValues.mapNotNull { stringValue ->
                        try {
                            stringValue.toLong()
                        } catch (e: NumberFormatException) {
                            null
                        }
                    }

                    // Other keys, location_ids among them, are ignored, so locationIds is never
                    // filled from the string.
                    when (key) {
                        "event_types" -> eventTypeIds = longValues
                        "activity_ids" -> activityIds = longValues
                        "instructor_member_ids" -> instructorIds = longValues
                    }
                }
            } catch (throwable: Throwable) {
                Logger.logMessage("Incorrect schedule filter parameters : $constructedParameters")
            }
        }
    }

    fun hasActiveFilters() = eventTypeIds.any() || activityIds.any() || instructorIds.any() || locationIds.any()
}
