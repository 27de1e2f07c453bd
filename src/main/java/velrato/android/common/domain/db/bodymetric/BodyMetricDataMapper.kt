/*
 * Wraps body metric writes. The delete and the remote id update run as coroutines on
 * Dispatchers.IO, while inserts go through InsertBodyMetrics and return an rx Single. setRemoteId
 * first sets the id on the object, then writes it to the row found by local id.
 */
package velrato.android.common.domain.db.bodymetric

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.bodymetric.operation.DeleteBodyMetricsByLocalId
import velrato.android.common.domain.db.bodymetric.operation.InsertBodyMetrics
import velrato.android.common.domain.model.bodymetric.BodyMetric

import android.content.ContentValues
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import rx.Single

class BodyMetricDataMapper @Inject constructor() : DataMapper() {

    /**
     * The metric is wrapped in a list because the delete operation takes a list, and the result is
     * that operation's count.
     */
    suspend fun deleteByLocalId(bodyMetric: BodyMetric): Int {
        return withContext(Dispatchers.IO) {
            DeleteBodyMetricsByLocalId(mutableListOf(bodyMetric)).execute()
        }
    }

    /**
     * Stores the id the server gave the metric, on its local row.
     */
    suspend fun setRemoteId(bodyMetric: BodyMetric, remoteId: Long): Int {
        // The object is changed before the database write, so it holds the new id even if the
        // update matches no row.
        bodyMetric.remoteId = remoteId
        val values = ContentValues()
        values.put("metricid", remoteId.toString())
        return updateBodyMetric(values, buildWhereClause("_id", bodyMetric.localId), toSelectionArgs(bodyMetric.localId))
    }

    private suspend fun updateBodyMetric(values: ContentValues, whereClause: String, whereArgs: Array<String>): Int {
        return withContext(Dispatchers.IO) {
            CommonInjector.getApplicationComponent().sqliteDatabase()
                .update(BodyMetricTable.tableName, values, whereClause, whereArgs)
        }
    }

    fun insert(bodyMetric: BodyMetric): Single<Int> {
        return insertAll(listOf(bodyMetric))
    }

    fun insertAll(bodyMetrics: List<BodyMetric>): Single<Int> = InsertBodyMetrics(bodyMetrics.toMutableList()).asSingle()
}
