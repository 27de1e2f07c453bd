/*
 * Builds Diet values from the bundled raw diets JSON resource. loadDiet reads the whole resource
 * into a string, parses it as one top-level object, picks the entry keyed by the given id and
 * passes it to parseDiet, which reads the individual fields. A read error, malformed JSON, a
 * missing id or a missing field is logged and gives null rather than an exception. Of the
 * constructor arguments, only id is exposed as a property.
 */
package velrato.android.common.domain.model.foodplan

import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import org.json.JSONException
import org.json.JSONObject

class Diet(
        val id: String,
        carb: Long,
        protein: Long,
        fat: Long,
        name: String,
        description: String,
        type: DietType?,
        select: String) {

    companion object {

        // Reads the bundled diet definitions and returns the one stored under the given id.
        fun loadDiet(id: String): Diet? {
            val app = VelratoAppBase.instance
            val context = app.getApplicationContext()

            val inputStream = context.getResources().openRawResource(R.raw.diets)

            // readLine strips line terminators, so a newline is appended after each line to keep
            // the text's line structure.
            val stringBuffer = StringBuffer()
            // json is null when reading fails, which makes loadDiet return null below.
            val json: String? = try {
                val reader = BufferedReader(InputStreamReader(inputStream))
                var line = reader.readLine()
                while (line != null) {
                    stringBuffer.append(line)
                    stringBuffer.append('\n')
                    line = reader.readLine()
                }
                stringBuffer.toString()
            } catch (e: IOException) {
                Logger.recordThrowable(e)
                null
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    Logger.recordThrowable(e)
                }

            }

            return try {
                // A null json or an id missing from the file returns null here.
                val dietJson = JSONObject(json ?: return null).optJSONObject(id) ?: return null
                parseDiet(dietJson, id)
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
                null
            }
        }

        /**
         * getLong and getString throw when a field is missing or has the wrong type, which gives
         * null. An unknown type key does not fail; it just yields a null DietType.
         */
        fun parseDiet(jsonObject: JSONObject, id: String): Diet? {
            return try {
                Diet(id,
                        jsonObject.getLong("carb"),
                        jsonObject.getLong("protein"),
                        jsonObject.getLong("fat"),
                        jsonObject.getString("name"),
                        jsonObject.getString("description"),
                        jsonObject.getString("type").let { type -> DietType.values().firstOrNull { it.key == type } },
                        jsonObject.getString("select"))
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
                null
            }
        }
    }
}
