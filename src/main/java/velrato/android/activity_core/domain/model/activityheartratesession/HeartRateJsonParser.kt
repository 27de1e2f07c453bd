/*
 * Converts heart rate readings to and from a JSON list of HeartRateJsonModel through LoganSquare,
 * with timestamps held as seconds in the JSON. Neither direction throws on IOException: each logs
 * it, so a failed read gives an empty list and a failed write an empty string.
 */
package velrato.android.activity_core.domain.model.activityheartratesession

import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.HeartRateJsonModel
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject

class HeartRateJsonParser @Inject constructor() {

    fun parseHeartRates(heartRates: String?): List<HeartRate> {
        val sessions = mutableListOf<HeartRate>()
        try {
            // The whole list is parsed before any reading is built, so an IOException here leaves
            // the result empty rather than partly filled.
            val heartRateModels = LoganSquare.parseList(heartRates, HeartRateJsonModel::class.java)

            heartRateModels.forEach {
                sessions.add(
                    HeartRate(
                        value = it.heartRate,
                        timestamp = Timestamp.fromSeconds(it.timestamp)
                    )
                )
            }
        } catch (exception: IOException) {
            Logger.recordThrowable(exception)
        }
        return sessions
    }

    fun serializeHeartRates(heartRateValues: List<HeartRate>): String {
        return try {
            val heartRateModels = mutableListOf<HeartRateJsonModel>()

            heartRateValues.forEach {
                val heartRate = HeartRateJsonModel().apply {
                    heartRate = it.value
                    timestamp = it.timestamp.timeInSeconds
                }
                heartRateModels.add(heartRate)
            }
            LoganSquare.serialize(heartRateModels, HeartRateJsonModel::class.java)
        } catch (exception: IOException) {
            // On failure an empty string is returned in place of JSON, and that is what
            // toContentValues stores.
            Logger.recordThrowable(exception)
            ""
        }
    }
}
