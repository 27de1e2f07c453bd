package velrato.android.common.data.db

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.logging.Logger
import rx.functions.Func1

/**
 * Maps a cursor to its domain entities.
 * The cursor is automatically closed by this function.
 */
class MapCursorToEntitiesFunction<Entity>(val cursorMapper: Mapper.CursorMapper<Entity>) : Func1<Cursor, List<Entity>> {

    override fun call(cursor: Cursor): List<Entity> {
        val models = ArrayList<Entity>()

        // Rows that throw InvalidCursorException are logged and left out of the result.
        try {
            while (cursor.moveToNext()) {
                try {
                    models.add(cursorMapper.fromCursor(cursor))
                } catch (e: InvalidCursorException) {
                    Logger.recordThrowable(e)
                }
            }
        } finally {
            // Closes the cursor once reading ends, whether or not a row failed.
            cursor.close()
        }

        return models
    }
}
