/*
 * Maps body metrics between API JSON, database cursor rows, request bodies and graph entries. The
 * API side uses times in seconds, and the database side uses millis. The JSON and cursor paths
 * both feed the full BodyMetric constructor, so ids of zero or below become null and times move to
 * noon there. toGraphEntries uses the unit converter to bring each stored value into the
 * definition's unit system before it is drawn.
 */
package velrato.android.common.domain.model.bodymetric

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper.Companion.getBoolean
import velrato.android.common.data.db.CursorHelper.Companion.getFloat
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getString
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel
import velrato.android.common.domain.api.bodymetric.requestbody.BodyMetricRequestBody
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.common.domain.model.user.User
import velrato.android.logging.Logger
import javax.inject.Inject

class BodyMetricMapper @Inject constructor() : Mapper(),
    Mapper.CursorMapper<BodyMetric>, Mapper.JsonRequestBodyMapper<BodyMetricRequestBody, BodyMetric>, Mapper.JsonModelMapper<BodyMetricJsonModel, BodyMetric> {

    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    /**
     * JSON entries get no local id because they are not stored yet, and they are always marked
     * manual.
     */
    fun mapBodyMetricJsonModel(jsonModel: BodyMetricJsonModel): BodyMetric {
        val timestamp = Timestamp.fromSeconds(jsonModel.timestamp)
        val modified = Timestamp.fromSeconds(jsonModel.timestamp_edit)
        val isDeleted = jsonModel.deleted == 1
        return BodyMetric(
            null,
            jsonModel.id,
            jsonModel.user_id,
            jsonModel.type,
            jsonModel.value,
            timestamp,
            jsonModel.unit,
            modified,
            isDeleted,
            true
        )
    }

    /**
     * An IllegalArgumentException from the converter is logged, not thrown, and ends the loop. The
     * result then holds only the entries converted so far and no increment.
     */
    fun toGraphEntries(bodyMetrics: List<BodyMetric>, definition: BodyMetricDefinition): GraphDayEntries {
        val graphDayEntries = GraphDayEntries()
        try {
            for (bodyMetric in bodyMetrics) {
                val convertedValue = bodyMetricUnitSystemConverter.convertValue(bodyMetric, definition)
                graphDayEntries.entries.add(GraphEntry(convertedValue, bodyMetric.timestamp))
            }
            graphDayEntries.increment = definition.increment
        } catch (e: IllegalArgumentException) {
            Logger.recordThrowable(e)
        }
        return graphDayEntries
    }

    override fun fromCursor(cursor: Cursor): BodyMetric {
        // A remote id that is missing or not a number is left null
        var remoteId: Long? = null
        try {
            // The remote id is read as text and parsed; a non-numeric value is caught below and
            // leaves the id null.
            remoteId = getString(cursor, "metricid")?.toLong()
        } catch (e: NumberFormatException) {
        }

        val localId = getLong(cursor, "_id")
        val userId = getLong(cursor, "user_id")
        // Type and unit are required; a null column throws a NullPointerException here.
        val type = getString(cursor, "type")!!
        val value = getFloat(cursor, "value")
        // The database stores times in millis, unlike the seconds used by the API.
        val timestamp = Timestamp.fromMillis(getLong(cursor, "timestamp"))
        val unit = getString(cursor, "unit")!!
        val modified = Timestamp.fromMillis(getLong(cursor, "modified"))
        val deleted = getBoolean(cursor, "deleted")
        val manual = getBoolean(cursor, "manual")

        return BodyMetric(localId, remoteId, userId, type, value, timestamp, unit, modified, deleted, manual)
    }

    /**
     * The user's height as a body metric measured now, in the user's length unit.
     */
    fun toHeightBodyMetric(user: User): BodyMetric {
        // The user's remote id becomes the metric's userId. The constructor moves the time to
        // noon, but modified keeps the exact current time.
        return BodyMetric(user.remoteId, "height", user.height.value.toFloat(), Timestamp.now(), user.height.unit.initial, true)
    }

    /**
     * The API takes the time in seconds and the value as text; a blank unit is left out.
     */
    fun toRequestBody(bodyMetric: BodyMetric): BodyMetricRequestBody {
        return BodyMetricRequestBody(
            bodyMetric.userId,
            bodyMetric.timestamp.timeInSeconds,
            bodyMetric.type,
            bodyMetric.unit.ifBlank { null },
            bodyMetric.value.toString(),
            bodyMetric.manual
        )
    }

    override fun toEntity(jsonModel: BodyMetricJsonModel): BodyMetric {
        return mapBodyMetricJsonModel(jsonModel)
    }

    override fun toEntities(jsonModels: List<BodyMetricJsonModel>): List<BodyMetric> {
        // Unlike the banner mapper, this list starts unsized and grows as entries are added.
        val bodyMetrics: MutableList<BodyMetric> = arrayListOf()

        for (jsonModel in jsonModels) {
            val bodyMetric = mapBodyMetricJsonModel(jsonModel)
            bodyMetrics.add(bodyMetric)
        }

        return bodyMetrics
    }
}
