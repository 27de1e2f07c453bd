/*
 * Converts coach clients between four forms: API json models into CoachClient objects, CoachClient
 * objects into coach_client rows as ContentValues, cursor rows back into CoachClient objects, and
 * CoachClient objects into a club member request body. toContentValues and fromCursor use the same
 * column names, so a column added or renamed in one must change in the other. The language code is
 * translated at both edges: a client whose API language is "no" is stored as "nb", read back from
 * the database as "nb", and sent to the API as "no" again. The API gives pro dates as
 * year-month-day text and the last invite time in seconds, and both become Timestamp objects.
 */
package velrato.android.coaching.domain.model.client

import android.content.ContentValues
import android.database.Cursor
import app.activity.callbacks.TimestampValues
import velrato.android.coaching.domain.api.client.jsonmodel.CoachClientJsonModel
import velrato.android.common.data.Gender
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Converts client json models to a ContentValues objects, or Client models.
 */
class CoachClientMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<CoachClientJsonModel, CoachClient>, Mapper.JsonRequestBodyMapper<ClubMemberJsonRequestBody, CoachClient>, Mapper.ContentValuesMapper<CoachClient>, Mapper.CursorMapper<CoachClient> {

    /**
     * Fills one coach_client row under the column names fromCursor reads back, and writes booleans
     * as 1 or 0 to match CursorHelper.getBoolean on the way back.
     */
    override fun toContentValues(model: CoachClient): ContentValues {
        val values = ContentValues()
        val coachClient = model

        // The local id goes in as _id, which is the column ReplaceCoachClients and
        // UpdateCoachClient use for the client's row; for a client built from the API it is null.
        values.put("_id", coachClient.getLocalMemberId())
        values.put("member_id", coachClient.memberId)
        values.put("user_id", coachClient.userId)
        values.put("club_id", coachClient.clubId)
        values.put("length", coachClient.length)
        values.put("weight", coachClient.weight)
        // The getter substitutes the default image path, so a missing picture is written to the
        // database as that path and not as null.
        values.put("picture", coachClient.picture)
        values.put("firstname", coachClient.firstname)
        values.put("lastname", coachClient.lastname)
        // Email arrives here as the constructor normalised it: lower case, or an empty string when
        // none was given.
        values.put("email", coachClient.email)
        values.put("phone_landline", coachClient.phoneLandline)
        values.put("phone_mobile", coachClient.phoneMobile)
        values.put("birthday", coachClient.birthday)
        values.put("is_pro", if (coachClient.isPro) 1 else 0)
        values.put("street", coachClient.street)
        values.put("street_extra", coachClient.streetExtra)
        values.put("zip_code", coachClient.zipCode)
        values.put("city", coachClient.city)
        values.put("country_code", coachClient.countryCode)
        values.put("account_number", coachClient.accountNumber)
        values.put("account_holder", coachClient.accountHolder)
        values.put("account_place", coachClient.accountPlace)
        values.put("bic_code", coachClient.bicCode)
        // The language code "no" is stored as "nb".
        values.put("language", if (coachClient.language == "no") "nb" else coachClient.language)
        values.put("dirty", if (coachClient.dirty) 1 else 0)
        // Unlike the nullable times below, modified goes through the shared TimestampValues
        // helper; fromCursor reads this column back with Timestamp.Factory.fromMillis.
        TimestampValues.putTimestamp(coachClient.modified, values, "modified")
        // Nullable timestamps are stored as epoch milliseconds or null; fromCursor turns null or
        // non-positive values back into null.
        values.put("pro_start", coachClient.proStart?.timeInMillis)
        values.put("pro_end", coachClient.proEnd?.timeInMillis)
        values.put("last_invite_sent", coachClient.lastInviteSent?.timeInMillis)
        values.put("user_activation_pending", if (coachClient.userActivationPending) 1 else 0)
        // Gender is stored as its initial, or null when unknown, and Gender.fromInitial turns it
        // back in fromCursor and fromJsonModel.
        values.put("gender", coachClient.gender?.initial)
        return values
    }

    /**
     * Converts in input order into a list sized up front; an empty input gives an empty list, and
     * an exception from any one conversion ends the whole call.
     */
    override fun toEntities(jsonModels: List<CoachClientJsonModel>): List<CoachClient> {
        val models = ArrayList<CoachClient>(jsonModels.size)
        for (jsonModel in jsonModels) {
            models.add(fromJsonModel(jsonModel))
        }

        return models
    }

    /**
     * Reads the row the cursor currently points at, so the caller must have moved it onto a row
     * first; a row without firstname or lastname throws at the !!, and club_id is read as an int
     * and widened to Long.
     */
    override fun fromCursor(cursor: Cursor): CoachClient {
        val gender = Gender.fromInitial(CursorHelper.getString(cursor, "gender"))

        val proStartInMillis = CursorHelper.getLong(cursor, "pro_start")
        // A stored value of zero or below means the timestamp was never set and maps back to null.
        val proStart = if (proStartInMillis > 0) Timestamp.Factory.fromMillis(proStartInMillis) else null

        val proEndInMillis = CursorHelper.getLong(cursor, "pro_end")
        val proEnd = if (proEndInMillis > 0) Timestamp.Factory.fromMillis(proEndInMillis) else null

        val lastInviteSentInMillis = CursorHelper.getLong(cursor, "last_invite_sent")
        val lastInviteSent = if (lastInviteSentInMillis > 0) Timestamp.Factory.fromMillis(lastInviteSentInMillis) else null

        // The argument order must match the CoachClient constructor exactly; several neighbours
        // share a type, so a swap would still compile but store wrong fields.
        return CoachClient(
                CursorHelper.getLong(cursor, "_id"),
                CursorHelper.getLong(cursor, "member_id"),
                CursorHelper.getLong(cursor, "user_id"),
                CursorHelper.getInt(cursor, "club_id").toLong(),
                CursorHelper.getFloat(cursor, "length"),
                CursorHelper.getFloat(cursor, "weight"),
                CursorHelper.getString(cursor, "picture"),
                CursorHelper.getString(cursor, "firstname")!!,
                CursorHelper.getString(cursor, "lastname")!!,
                CursorHelper.getString(cursor, "email"),
                CursorHelper.getString(cursor, "phone_landline"),
                CursorHelper.getString(cursor, "phone_mobile"),
                CursorHelper.getString(cursor, "birthday"),
                CursorHelper.getString(cursor, "language"),
                CursorHelper.getString(cursor, "street"),
                CursorHelper.getString(cursor, "street_extra"),
                CursorHelper.getString(cursor, "zip_code"),
                CursorHelper.getString(cursor, "city"),
                CursorHelper.getString(cursor, "country_code"),
                gender,
                CursorHelper.getString(cursor, "account_number"),
                CursorHelper.getString(cursor, "account_holder"),
                CursorHelper.getString(cursor, "account_place"),
                CursorHelper.getString(cursor, "bic_code"),
                CursorHelper.getBoolean(cursor, "is_pro"),
                proStart,
                proEnd,
                lastInviteSent,
                CursorHelper.getBoolean(cursor, "user_activation_pending"),
                CursorHelper.getBoolean(cursor, "dirty"),
                Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "modified")))
    }

    /**
     * Delegates to fromJsonModel, so single and list conversions build clients the same way.
     */
    override fun toEntity(jsonModelObject: CoachClientJsonModel): CoachClient {
        return fromJsonModel(jsonModelObject)
    }

    /**
     * Several API names differ from the column names (zip, place, country and the ba_ fields). The
     * CoachClient constructor then turns member and user ids of 0 or below into null and
     * lower-cases the email.
     */
    fun fromJsonModel(jsonModel: CoachClientJsonModel): CoachClient {
        val gender = Gender.fromInitial(jsonModel.gender)
        // A client built from the API has no local id yet, is not dirty, and gets the current time
        // as modified; missing length or weight become 0.
        return CoachClient(null, jsonModel.member_id, jsonModel.user_id, jsonModel.club_id, jsonModel.length ?: 0f, jsonModel.weight ?: 0f, jsonModel.picture, jsonModel.firstname, jsonModel.lastname, jsonModel.email,
                jsonModel.phone_landline, jsonModel.phone_mobile, jsonModel.birthday, jsonModel.lang, jsonModel.street, jsonModel.street_extra,
                jsonModel.zip, jsonModel.place, jsonModel.country, gender, jsonModel.ba_number, jsonModel.ba_owner, jsonModel.ba_place,
                jsonModel.ba_bic_code, jsonModel.is_pro, parseProTimestamp(jsonModel.pro_start),
                parseProTimestamp(jsonModel.pro_end),
                jsonModel.last_invite_sent?.let { Timestamp.Factory.fromSeconds(it.toLong()) },
                jsonModel.user_activation_pending, false, Timestamp.Factory.now())
    }

    /**
     * Returns null for null input without parsing. SimpleDateFormat with no time zone set uses the
     * device default, so "2020-01-31" becomes the millis of local midnight on that day, which
     * differ between devices in different zones.
     */
    fun parseProTimestamp(proTimestamp: String?): Timestamp? {
        return proTimestamp?.let {
            try {
                // Pro dates use year-month-day, for example "2020-01-31", which differs from the
                // birthday layout; any parse failure returns null instead of throwing.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)
                // This return leaves parseProTimestamp itself, because let is inline; only the
                // catch branch produces a let result.
                return Timestamp.Factory.fromMillis(date!!.time)
            } catch (exc: Exception) {
                // Catching Exception, not only ParseException, turns any failure in the try block
                // into null.
                null
            }
        }
    }

    /**
     * Copies the editable profile fields into the request body by position, so the order must
     * match its constructor. birthday goes through birthdayDate, so an unparseable birthday is
     * sent as null; picture goes through its getter, so a missing picture is sent as the default
     * image path. The seventh argument is always null, and ids, length, weight and the pro fields
     * are not sent.
     */
    fun toRequestBody(model: CoachClient): ClubMemberJsonRequestBody {
        return ClubMemberJsonRequestBody(
                model.firstname,
                model.lastname,
                model.modified,
                model.email,
                model.gender,
                model.birthdayDate,
                null,
                model.phoneMobile,
                model.zipCode,
                model.street,
                model.streetExtra,
                model.city,
                model.countryCode,
                model.accountHolder,
                model.accountNumber,
                model.accountPlace,
                model.bicCode,
                if (model.language == "nb") "no" else model.language, // The language code "nb" is sent as "no".
                model.picture
        )
    }
}
