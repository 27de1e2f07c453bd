package velrato.android.common.data.db

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.logging.Logger

/**
 * Base common repository class, which provides common functionality for querying database items.
 */
abstract class Repository<DatabaseItem> {

    /**
     * Runs the query without bind arguments, so the query text must hold its values inline; a
     * query that starts at FROM reads all columns (SelectDatabaseOperation).
     */
    fun queryEntities(query: String, mapper: Mapper.CursorMapper<DatabaseItem>): List<DatabaseItem> {
        val cursor = SelectDatabaseOperation(SqlQueryBuilder().appendRaw(query).build()).perform()

        val models = ArrayList<DatabaseItem>()

        // Rows that fail mapping with InvalidCursorException are logged and skipped, and the rest
        // are still returned.
        while (cursor.moveToNext()) {
            try {
                models.add(mapper.fromCursor(cursor))
            } catch (e: InvalidCursorException) {
                Logger.recordThrowable(e)
            }
        }
        cursor.close()

        return models
    }

}
