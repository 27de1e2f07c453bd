/*
 * Builds a WHERE clause and its matching args for an optional id: null gives "field IS NULL" with
 * no args, and any other id gives "field = ?" with its text as the single arg.
 */
package velrato.android.common.data.db

abstract class DataMapper {

    fun toSelectionArgs(id: Long?) = if (id == null) emptyArray<String>() else arrayOf(id.toString())

    fun buildWhereClause(fieldName: String, id: Long?): String {
        return if (id == null) {
            String.format("%s IS NULL", fieldName)
        } else {
            String.format("%s = ?", fieldName)
        }
    }

    interface Insert<Entity>

    interface Update<Entity>

    interface Delete<Entity>
}
