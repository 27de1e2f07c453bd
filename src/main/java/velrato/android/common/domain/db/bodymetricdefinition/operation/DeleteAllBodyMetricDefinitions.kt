/*
 * Deletes every bodymetricdef row, since a null where clause matches all rows, and returns the
 * deleted count.
 */
package velrato.android.common.domain.db.bodymetricdefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllBodyMetricDefinitions : AsyncDatabaseTransaction() {

	override fun runStatements(): Int {
		return database.delete("bodymetricdef", null, null)
	}
}
