/*
 * Builds SQL queries over the bodymetrics table and turns the result rows into BodyMetric objects
 * with the injected mapper. Each suspend finder adds its conditions through SqlQueryBuilder, runs
 * the query with executeQuery, then maps the cursor. The mapper is set by field injection after
 * construction, so no finder may run before injection. Display queries filter on deleted = 0 and a
 * user id, while the sync queries check whether metricid is null.
 */
package velrato.android.common.domain.db.bodymetric

import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame
import javax.inject.Inject

class BodyMetricRepository @Inject constructor() {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException; the closure
     * classes also read it through their repository reference.
     */
    @Inject lateinit var mapper: BodyMetricMapper

    suspend fun findByTypeWithinTimeFrameForUser(
        metricType: String,
        timeFrame: TimeFrame,
        userId: Int
    ): List<BodyMetric> {
        // The frame's start becomes epoch milliseconds to compare with the timestamp column;
        // greaterThanOrEqual keeps a row stamped exactly at the start.
        val timestamp = timeFrame.startTimestamp.timeInMillis
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("type")
            equalTo(metricType)
            and("deleted")
            equalTo(0)
            and("timestamp")
            greaterThanOrEqual(timestamp)
            and("user_id")
            equalTo(userId)
            // Ascending order returns the list oldest first.
            orderBy("timestamp" + " ASC")
        }.build().executeQuery().mapCursorWith(mapper)
    }

    /**
     * Metrics never sent to the server: no remote id and not deleted.
     */
    suspend fun findUnSynced(): List<BodyMetric> {
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("metricid")
            isNull()
            and("deleted")
            equalTo(0)
        }.build().executeQuery().mapCursorWith(mapper)
    }

    /**
     * Synced metrics deleted here, whose deletion still has to be sent to the server.
     */
    suspend fun findDeleted(): List<BodyMetric> {
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("deleted")
            equalTo(1)
            and("metricid")
            isNotNull()
        }.build().executeQuery().mapCursorWith(mapper)
    }

    /**
     * Ascending order with limit(1) keeps only the earliest row; firstOrNull gives null when the
     * user has no non-deleted metric of this type.
     */
    suspend fun findFirstByTypeForUser(metricType: String, userId: Int): BodyMetric? {
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("type")
            equalTo(metricType)
            and("deleted")
            equalTo(0)
            and("user_id")
            equalTo(userId)
            orderBy("timestamp" + " ASC")
            limit(1)
        }.build().executeQuery().mapCursorWith(mapper).firstOrNull()
    }

    /**
     * Same query as findFirstByTypeForUser, but descending order makes limit(1) keep the most
     * recent row.
     */
    suspend fun findLatestByTypeForUser(metricType: String, userId: Int): BodyMetric? {
        return SqlQueryBuilder().apply {
            from("bodymetrics")
            where("type")
            equalTo(metricType)
            and("deleted")
            equalTo(0)
            and("user_id")
            equalTo(userId)
            orderBy("timestamp" + " DESC")
            limit(1)
        }.build().executeQuery().mapCursorWith(mapper).firstOrNull()
    }

    /**
     * Only the type column is selected, and groupBy yields one row per type, so a user with weight
     * rows on ten days still gives the single entry "weight".
     */
    suspend fun findTrackedMetricTypesForUser(userId: Int): Set<String> {
        val cursor = SqlQueryBuilder().apply {
            selectColumns("type")
            from("bodymetrics")
            where("deleted")
            equalTo(0)
            and("user_id")
            equalTo(userId)
            groupBy("type")
            orderBy("timestamp" + " DESC")
        }.build().executeQuery()

        // Walk the cursor row by row until moveToNext() reports the end
        return generateSequence { if (cursor.moveToNext()) cursor else null }
            .map { CursorHelper.getString(it, "type")!! }
            .toSet()
            .also {
                // The cursor is closed only after toSet has drained every row; closing it earlier
                // would end the sequence before all rows are read.
                cursor.close()
            }
    }
}
