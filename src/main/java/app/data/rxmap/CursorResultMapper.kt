/*
 * Maps results of database queries and API calls inside Rx chains. One class serves every mapping,
 * and the selector given to its constructor picks which branch of call runs. The companion holds
 * one shared instance per selector, so callers pass a named mapper to map or flatMap. Branches
 * that take a Cursor read it and close it before returning, so a cursor must not be used after it
 * is mapped.
 */
package app.data.rxmap

import android.database.Cursor
import android.database.DatabaseUtils
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.http.HttpResponse
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.user.User
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

/**
 * The selector is fixed at construction and chooses the branch of call; any value outside 0 to 28
 * falls through to the Club branch.
 */
class CursorResultMapper(val selector: Int) : Func1<Any, Any?> {

    /**
     * Casts the input to the type its branch expects, so a value of another type throws
     * ClassCastException; list branches return null when the list is empty.
     */
    override fun call(value: Any?): Any? {
        return when (selector) {
            0 -> (value as List<*>?)?.firstOrNull() as Activity?
            1 -> {
                val cursor = value as Cursor
                cursor.moveToFirst()
                // Reads the count column of the first row, and the mapping yields true only when
                // it is above zero, e.g. 3 gives true and 0 gives false.
                val count: Int = CursorHelper.getInt(cursor, "count")
                cursor.close()
                count > 0
            }
            2 -> {
                val cursor = value as Cursor
                val result = HashMap<Long, Type>()
                while (cursor.moveToNext()) {
                    val activityDefinitionId: Long = CursorHelper.getLong(cursor, "actdefid")
                    // Rows whose activitytype id is unknown to Type are logged and left out of the
                    // map rather than failing the whole result; a repeated actdefid keeps the last
                    // row's type.
                    val activityType: Type? = try { Type.fromId(CursorHelper.getInt(cursor, "activitytype")) } catch (e: Type.UnknownActivityDefinitionType) {
                        e.printStackTrace()
                        null
                    }
                    if (activityType != null) {
                        result[activityDefinitionId] = activityType
                    }
                }
                cursor.close()
                result
            }
            3 -> (value as List<*>).firstOrNull() as ActivityDefinition?
            4 -> ScalarSynchronousSingle.create(value as Int?)
            5 -> (value as List<*>).firstOrNull() as PlanDefinition?
            6 -> {
                val cursor = value as Cursor
                val result = ArrayList<Int>()
                while (cursor.moveToNext()) {
                    // Collects the dayId column of each row in cursor order, keeping duplicates.
                    result.add(CursorHelper.getInt(cursor, ActivityTable.dayId))
                }
                cursor.close()
                result
            }
            7 -> {
                val cursor = value as Cursor
                // Writes every row to the log before reading; moveToFirst below sets the position
                // for the read.
                Logger.logWithDefaultTag(DatabaseUtils.dumpCursorToString(cursor))
                // An empty cursor maps to null instead of a pair.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return null
                }
                val id = CursorHelper.getLong(cursor, "_id")
                val planInstId = CursorHelper.getLong(cursor, "plan_inst_id")
                cursor.close()
                Pair<Long, Long>(id, planInstId)
            }
            // Wraps the Activity in a Single; a null input throws NullPointerException.
            8 -> ScalarSynchronousSingle.create((value as Activity?)!!)
            9 -> ScalarSynchronousSingle.create(value as Int?)
            10 -> ScalarSynchronousSingle.create(value as Int?)
            11 -> ScalarSynchronousSingle.create(value as Int?)
            12 -> ScalarSynchronousSingle.create(value as Int?)
            // true gives 1 and false gives 0; null throws.
            13 -> if ((value as Boolean?)!!) 1 else 0
            // Ignores the input and maps any value to the constant.
            14 -> false
            15 -> true
            16 -> ScalarSynchronousSingle.create(value as Int?)
            17 -> ScalarSynchronousSingle.create(value as Int?)
            18 -> ScalarSynchronousSingle.create(value as Number?)
            // Truncates toward zero, so 2.9 becomes 2, before wrapping.
            19 -> ScalarSynchronousSingle.create((value as Number).toInt())
            20 -> true
            21 -> (value as List<*>?)!!.firstOrNull() as CoachClient?
            22 -> (value as Cursor?)!!.use { it.count }
            23 -> (value as List<*>).firstOrNull() as MedicalInfo?
            24 -> (value as List<*>?)!!.firstOrNull() as MemberNote?
            25 -> AccessResponse(null, value as ApiResponse, null)
            26 -> value as ApiResponse
            27 -> {
                val response: HttpResponse = value as ApiResponse
                // A failed response yields an empty string without parsing the body.
                if (response.isSuccess) {
                    try {
                        // Expects a body shaped like {"result":[{"message":...}]} and returns the
                        // first element's message; a missing key, an empty array or invalid JSON
                        // is recorded and yields an empty string.
                        JSONObject(response.responseBody).getJSONArray("result").getJSONObject(0).getString("message")
                    } catch (e: JSONException) {
                        Logger.recordThrowable(e)
                        ""
                    }
                } else {
                    ""
                }
            }
            28 -> (value as List<*>?)!!.firstOrNull() as User?
            else -> (value as List<*>).firstOrNull() as Club?
        }
    }

    companion object {
        /**
         * Shared instances, one per selector; the numbers must match the when branches in call,
         * and 29 reaches the Club branch through else.
         */
        val firstActivity: CursorResultMapper = CursorResultMapper(0)
        val hasRows: CursorResultMapper = CursorResultMapper(1)
        val activityDefinitionTypesById: CursorResultMapper = CursorResultMapper(2)
        val firstActivityDefinition: CursorResultMapper = CursorResultMapper(3)
        val integerSingle: CursorResultMapper = CursorResultMapper(4)
        val firstPlanDefinition: CursorResultMapper = CursorResultMapper(5)
        val activityIds: CursorResultMapper = CursorResultMapper(6)
        val planInstanceIdPair: CursorResultMapper = CursorResultMapper(7)
        val activitySingle: CursorResultMapper = CursorResultMapper(8)
        val integerResultSingle: CursorResultMapper = CursorResultMapper(9)
        val intSingle: CursorResultMapper = CursorResultMapper(10)
        val intResultSingle: CursorResultMapper = CursorResultMapper(11)
        val integerValueSingle: CursorResultMapper = CursorResultMapper(12)
        val booleanToInt: CursorResultMapper = CursorResultMapper(13)
        val alwaysFalse: CursorResultMapper = CursorResultMapper(14)
        val alwaysTrue: CursorResultMapper = CursorResultMapper(15)
        val integerAsSingle: CursorResultMapper = CursorResultMapper(16)
        val wrappedIntegerSingle: CursorResultMapper = CursorResultMapper(17)
        val numberSingle: CursorResultMapper = CursorResultMapper(18)
        val numberToIntSingle: CursorResultMapper = CursorResultMapper(19)
        val toTrueFromApi: CursorResultMapper = CursorResultMapper(20)
        val firstCoachClient: CursorResultMapper = CursorResultMapper(21)
        val cursorCount: CursorResultMapper = CursorResultMapper(22)
        val firstMedicalInfo: CursorResultMapper = CursorResultMapper(23)
        val memberNoteFromList: CursorResultMapper = CursorResultMapper(24)
        val accessResponse: CursorResultMapper = CursorResultMapper(25)
        val asApiResponse: CursorResultMapper = CursorResultMapper(26)
        val apiResponseMessage: CursorResultMapper = CursorResultMapper(27)
        val userFromList: CursorResultMapper = CursorResultMapper(28)
        val firstClub: CursorResultMapper = CursorResultMapper(29)
    }
}
