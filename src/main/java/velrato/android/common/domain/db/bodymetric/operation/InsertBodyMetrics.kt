/*
 * Writes body metrics into the local table so that each insert replaces the entry of the same type
 * for that user on that day. For every item, runStatement first rejects invalid metrics, then
 * clears that day's matching rows and any deleted rows that have no metricid, then inserts the new
 * row and reports 1 or 0. The constructor builds the mapper and its unit system converter by hand
 * from a freshly built database component, before any item runs.
 */
package velrato.android.common.domain.db.bodymetric.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.common.extensions.putPositiveLong
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import javax.inject.Inject

class InsertBodyMetrics constructor(bodyMetrics: List<BodyMetric>) : AsyncDatabaseListTransaction<BodyMetric>(bodyMetrics) {

    @Inject lateinit var mapper: BodyMetricMapper

    /**
     * Each dependency of the unit system converter is set before the converter is handed to the
     * mapper. The distance converter and the unit system converter each receive their own
     * createUserDetails call.
     */
    init {
        mapper = BodyMetricMapper()

        val component = DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build() as DaggerDatabaseComponent

        val bodyMetricUnitSystemConverter = BodyMetricUnitSystemConverter()
        bodyMetricUnitSystemConverter.weightConverter = WeightConverter()

        val distanceConverter = DistanceConverter()
        distanceConverter.userDetails = component.createUserDetails()
        bodyMetricUnitSystemConverter.distanceConverter = distanceConverter

        val bodyMetricDefinitionRepository = BodyMetricDefinitionRepository()
        bodyMetricDefinitionRepository.mapper = BodyMetricDefinitionMapper()
        bodyMetricUnitSystemConverter.repository = bodyMetricDefinitionRepository

        bodyMetricUnitSystemConverter.userDetails = component.createUserDetails()

        mapper.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter
    }

    override fun runStatement(item: BodyMetric): Int {
        var returnValue = 0

        val bodyMetric = item

        // An invalid metric returns 0 before either delete runs, so it leaves existing rows
        // untouched.
        if (!bodyMetric.isValid()) {
            return 0
        }
        // The day window includes both bounds and skips rows flagged deleted, so a soft delete
        // made by MarkBodyMetricsDeleted is kept. The purge of deleted rows that follows is not
        // limited to this metric's type or user.
        val timestamp = bodyMetric.timestamp

        // Remove existing entries of this type for the same user and day
        database.delete(BodyMetricTable.tableName,
                "type == ? AND user_id = ? AND deleted == 0 AND timestamp >= ? AND timestamp <= ?",
                arrayOf(bodyMetric.type, "${bodyMetric.userId}", "${timestamp.startOfDay().timeInMillis}",
                        "${timestamp.endOfDay().timeInMillis}"))

        // Remove deleted entries that were never synced
        database.delete(BodyMetricTable.tableName, "deleted == 1 AND metricid IS NULL", null)

        val values = ContentValues()
        values.putPositiveLong("metricid", bodyMetric.remoteId)
        values.put(BodyMetricTable.userIdColumn, bodyMetric.userId)
        values.put("type", bodyMetric.type)
        values.put("value", bodyMetric.value)
        values.put("unit", bodyMetric.unit)
        values.put("deleted", bodyMetric.deleted)
        values.put("timestamp", bodyMetric.timestamp.timeInMillis)
        values.put("modified", bodyMetric.modified.timeInMillis)
        // Manual is always written here, so the column default of 1 never applies to rows inserted
        // through this path.
        values.put(BodyMetricTable.manualColumn, bodyMetric.manual)

        val id = database.insert(BodyMetricTable.tableName, null, values)

        // insert returns -1 on failure, which reports 0.
        if (id != -1L) returnValue = 1

        return returnValue
    }
}
