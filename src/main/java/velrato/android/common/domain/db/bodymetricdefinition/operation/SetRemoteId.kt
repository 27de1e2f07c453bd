/*
 * Stores a server-assigned ID in the metricid column of the bodymetrics row that matches a body
 * metric's local ID, and returns how many rows were updated.
 */
package velrato.android.common.domain.db.bodymetricdefinition.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.bodymetric.BodyMetric

class SetRemoteId(private val bodyMetric: BodyMetric, private val remoteBodyMetricId: Long) : AsyncDatabaseTransaction() {

	override fun runStatements(): Int {
		var numRowMatches = 0

		// Don't do anything if we don't have a remote ID.
		if (remoteBodyMetricId > 0) {
			val values = ContentValues()
			values.put("metricid", remoteBodyMetricId)

			// localId must be set at this point, because the !! operator throws a
			// NullPointerException when it is null.
			val localId: Long = bodyMetric.localId!!

			numRowMatches = database.update(
				"bodymetrics",
				values,
				entityIdWhereClause("_id", localId),
				longArgs(localId)
			)
		}

		return numRowMatches
	}
}
