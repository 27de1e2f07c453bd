package velrato.android.common.data

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel

abstract class Mapper {

    /**
     * Maps a list of model objects that come from the API to a list of objects
     * that can be used in the app.
     *
     * @param <JsonModelType> the class that parses the JSON response
     * @param <Entity>        the class used by the app
     */
    interface JsonModelMapper<JsonModelType : JsonModel, Entity> {
        /**
         * Maps a list of model objects that come from the API to a list of objects
         * that can be used in the app.
         *
         * @param jsonModelListObjects a list of JsonModel objects
         * @return applicable objects
         */
        fun toEntities(jsonModelListObjects: List<JsonModelType>): List<Entity>

        /**
         * Removes a jsonModelObject's wrappers and converts it to a normal java object.
         *
         * @param jsonModelObject a JsonModel object
         * @return an applicable object
         */
        @Throws(InvalidJsonModelException::class)
        fun toEntity(jsonModelObject: JsonModelType): Entity?
    }

    /**
     * Maps an app model object to a JSON object usable by the API.
     *
     * @param <JsonRequestBodyType> the class that generates the JSON request body
     * @param <Entity>              the class used by the app
     */
    interface JsonRequestBodyMapper<JsonRequestBodyType, in Entity>

    /**
     * Interface to define the design pattern 'CursorMapper' Implement this in a
     * class that converts data from the database into the Java Object that the
     * getList method returns.
     *
     * @param <Entity> the object retrieved from a database query
     */
    interface CursorMapper<Entity> {
        /**
         * Interface operation that should map cursor elements to Java Objects. Make sure
         * the cursor argument's moveToPosition is already set to the right position and
         * this method just populates the Java Object contents and returns the Java Object.
         *
         * @param cursor The cursor whose position should be already set to the right one to retrieve data from
         * @return Entity a fully formed Java Object
         */
        fun fromCursor(cursor: Cursor): Entity
    }

    /**
     * Interface to define the design pattern 'ContentValuesMapper' Implement this
     * in a class that converts data to the ContentValues object, for use in database
     * operations.
     *
     * @param <Entity> the object being converted to a ContentValues object
     */
    interface ContentValuesMapper<Entity> {
        /**
         * Creates a ContentValues object from a database entity.
         *
         * @param entity the entity to convert
         * @return Key/Value pairs for the database operation
         */
        fun toContentValues(entity: Entity): ContentValues
    }

    /**
     * Null or empty input gives null. Pieces are not trimmed and empty pieces are kept: "a,,b"
     * gives [a, "", b], and "a," gives [a, ""].
     */
    fun splitCommaSeparated(listToSplit: String?): List<String>? {
        if (listToSplit == null || listToSplit.isEmpty()) return null
        return try {
            val result = ArrayList<String>()
            var subList = ""
            for (char in listToSplit) {
                val character = char.toString()
                // Every comma closes the current piece, even if it is empty.
                if (character == ",") {
                    result.add(subList)
                    subList = ""
                } else {
                    subList += character
                }
            }
            // The text after the last comma is always added, so n commas give n + 1 pieces.
            result.add(subList)
            result.toList()
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Null or empty gives null, which splitCommaSeparated turns back into null. Elements are
     * joined by their string form with no escaping, so an element holding a comma splits into two
     * pieces on the way back.
     */
    fun joinWithCommas(list: List<*>?): String? {
        return if (list != null && !list.isEmpty()) {
            TextUtils.join(",", list)
        } else {
            null
        }
    }
}
