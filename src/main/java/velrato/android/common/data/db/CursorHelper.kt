/*
 * Static helpers read typed values from the current row of an Android Cursor by column name. Each
 * lookup uses getColumnIndexOrThrow, so a missing column raises IllegalArgumentException and no
 * read at index -1 takes place. The list and array readers parse one comma-separated text column
 * and drop trailing empty pieces.
 */
package velrato.android.common.data.db

import android.database.Cursor

class CursorHelper {

    init {
        // The class only holds its companion helpers, so any attempt to construct it fails at
        // once.
        throw AssertionError("No instances.")
    }

    companion object {
        fun getBlob(cursor: Cursor, columnName: String): ByteArray? = cursor.getBlob(cursor.getColumnIndexOrThrow(columnName))

        /**
         * Only a stored integer 1 means true; 0, 2 and -1 all give false.
         */
        @JvmStatic
        @Suppress("unused")
        fun getBoolean(cursor: Cursor, columnName: String): Boolean = getInt(cursor, columnName) == 1

        @Suppress("unused")
        @JvmStatic
        fun getDouble(cursor: Cursor, columnName: String): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(columnName))

        @JvmStatic
        @Suppress("unused")
        fun getFloat(cursor: Cursor, columnName: String): Float = cursor.getFloat(cursor.getColumnIndexOrThrow(columnName))

        @JvmStatic
        fun getInt(cursor: Cursor, columnName: String): Int = cursor.getInt(cursor.getColumnIndexOrThrow(columnName))

        @JvmStatic
        fun getLong(cursor: Cursor, columnName: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(columnName))

        /**
         * Checks isNull first, so a SQL NULL comes back as null and is not confused with a number
         * such as 0.
         */
        fun getLongOrNull(cursor: Cursor, columnName: String): Long? {
            val columnIndex = cursor.getColumnIndexOrThrow(columnName)

            return if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
        }

        @JvmStatic
        fun getString(cursor: Cursor, columnName: String): String? = cursor.getString(cursor.getColumnIndexOrThrow(columnName))

        /**
         * The column's text, or null when the value is SQL NULL.
         */
        fun Cursor.getStringOrNull(columnName: String): String? {
            val columnIndex = getColumnIndexOrThrow(columnName)
            return if (isNull(columnIndex)) null else getString(columnIndex)
        }

        fun getIntArray(cursor: Cursor, columnName: String): IntArray {
            val serialisedArray = getString(cursor, columnName)

            return if (serialisedArray == null || serialisedArray.isEmpty()) {
                // Return an empty array if the DB doesn't have a value associated with this column.
                IntArray(0)
            } else {
                // Trailing empty pieces are dropped, so "1,2,3," gives [1, 2, 3]; an empty middle
                // piece, as in "1,,2", stays and then fails parsing.
                val ids = serialisedArray.split(",".toRegex()).dropLastWhile { it.isEmpty() }

                val intArray = IntArray(ids.size)
                for (i in ids.indices) {
                    try {
                        intArray[i] = Integer.parseInt(ids[i])
                    } catch (e: NumberFormatException) {
                        // One bad element discards the whole result: "1, 2" fails on " 2" because
                        // parseInt does not trim, and an empty array comes back.
                        return IntArray(0)
                    }

                }

                intArray
            }
        }

        fun getIntList(cursor: Cursor, columnName: String): List<Int> {
            val intList = ArrayList<Int>()
            val serialisedArray = getString(cursor, columnName)

            if (serialisedArray != null && !serialisedArray.isEmpty()) {
                val ids = serialisedArray.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (id in ids) {
                    try {
                        intList.add(Integer.parseInt(id))
                    } catch (e: NumberFormatException) {
                        // The same all-or-nothing rule as getIntArray applies, and an empty list
                        // comes back on the first id that does not parse.
                        return ArrayList()
                    }

                }
            }

            return intList
        }

        fun getStringList(cursor: Cursor, columnName: String): List<String> {
            val strings = ArrayList<String>()
            val serialised = getString(cursor, columnName)

            if (serialised != null && !serialised.isEmpty()) {
                // Pieces stay as text, so "a,,b" yields "a", an empty string and "b".
                strings.addAll(serialised.split(",".toRegex()).dropLastWhile { it.isEmpty() })
            }

            return strings
        }
    }

}
