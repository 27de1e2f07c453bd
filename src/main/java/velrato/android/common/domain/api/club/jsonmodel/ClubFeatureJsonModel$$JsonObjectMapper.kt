/*
 * Reads and writes ClubFeatureJsonModel with the LoganSquare/Jackson streaming API. parse walks
 * one JSON object token by token and hands each key and its value to parseField, which sets the
 * matching boolean flag. serialize writes every flag back out under the same keys. The key strings
 * in parseField and serialize are kept in step, so a serialized model parses back to the same
 * flags; a key renamed on one side only stops round-tripping.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/**
 * Holds no fields, so one instance can be reused for any number of parse and serialize calls.
 */
class `ClubFeatureJsonModel$$JsonObjectMapper` : JsonMapper<ClubFeatureJsonModel>() {

    @Throws(IOException::class)
    override fun parse(p: JsonParser): ClubFeatureJsonModel? {
        // Starts from the model's defaults, so any key missing from the input leaves its flag
        // false.
        val `object` = ClubFeatureJsonModel()
        // A freshly created parser has no current token yet; advancing once puts it on the first
        // token. A parser already positioned by a caller is used as is.
        if (p.getCurrentToken() == null) {
            p.nextToken()
        }
        // Anything other than an object, such as null, a scalar or an array, yields null.
        // skipChildren passes over a whole array so the caller's parser stays balanced, and it
        // does nothing for a scalar.
        if (p.getCurrentToken() !== JsonToken.START_OBJECT) {
            p.skipChildren()
            return null
        }
        // Each pass reads a key, steps onto its value, and lets parseField consume it.
        // skipChildren then jumps past any nested object or array value that parseField ignored,
        // so the next nextToken lands on the next key or the closing brace. For
        // {"enable_habits":true,"x":{"a":1}}, the first pass sets enable_habits and the second
        // skips the whole x object.
        while (p.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = p.getText()
            p.nextToken()
            parseField(`object`, fieldName, p)
            p.skipChildren()
        }
        // Returned once the closing brace is reached; the parser is left on that END_OBJECT token,
        // not past it.
        return `object`
    }

    /**
     * Matches keys exactly and case-sensitively; unknown keys and a null fieldName fall through
     * every branch and change nothing. A key repeated in the input is set again, so its last value
     * wins. The object must be non-null whenever the key matches, because each branch dereferences
     * it with !!.
     */
    override fun parseField(`object`: ClubFeatureJsonModel?, fieldName: String?, p: JsonParser) {
        if ("clients_can_view_credits" == fieldName) {
            // getBooleanValue accepts only a JSON true or false. A string such as "true", a number
            // or null here makes Jackson throw, and the exception propagates out of parse.
            `object`!!.clients_can_view_credits = p.getBooleanValue()
        } else if ("enable_activity_calendar" == fieldName) {
            `object`!!.enable_activity_calendar = p.getBooleanValue()
        } else if ("enable_administration_module" == fieldName) {
            `object`!!.enable_administration_module = p.getBooleanValue()
        } else if ("enable_challenges" == fieldName) {
            `object`!!.enable_challenges = p.getBooleanValue()
        } else if ("enable_class_schedule_day_view" == fieldName) {
            `object`!!.enable_class_schedule_day_view = p.getBooleanValue()
        } else if ("enable_club_plans" == fieldName) {
            `object`!!.enable_club_plans = p.getBooleanValue()
        } else if ("enable_priderel" == fieldName) {
            `object`!!.enable_priderel = p.getBooleanValue()
        } else if ("enable_coach_finder" == fieldName) {
            `object`!!.enable_coach_finder = p.getBooleanValue()
        } else if ("enable_coaches_coach_all" == fieldName) {
            `object`!!.enable_coaches_coach_all = p.getBooleanValue()
        } else if ("enable_community" == fieldName) {
            `object`!!.enable_community = p.getBooleanValue()
        } else if ("enable_custom_goals" == fieldName) {
            `object`!!.enable_custom_goals = p.getBooleanValue()
        } else if ("enable_custom_homescreen" == fieldName) {
            `object`!!.enable_custom_homescreen = p.getBooleanValue()
        } else if ("enable_extra_calories" == fieldName) {
            `object`!!.enable_extra_calories = p.getBooleanValue()
        } else if ("enable_fitness_on_demand" == fieldName) {
            `object`!!.enable_fitness_on_demand = p.getBooleanValue()
        } else if ("enable_fitness_on_demand_for_non_pro_users" == fieldName) {
            `object`!!.enable_fitness_on_demand_for_non_pro_users = p.getBooleanValue()
        } else if ("enable_habits" == fieldName) {
            `object`!!.enable_habits = p.getBooleanValue()
        } else if ("enable_mindvibe" == fieldName) {
            `object`!!.enable_mindvibe = p.getBooleanValue()
        } else if ("enable_nutrition" == fieldName) {
            `object`!!.enable_nutrition = p.getBooleanValue()
        } else if ("enable_plan_creation" == fieldName) {
            `object`!!.enable_plan_creation = p.getBooleanValue()
        } else if ("enable_platform_plans" == fieldName) {
            `object`!!.enable_platform_plans = p.getBooleanValue()
        } else if ("enable_progress_tracker" == fieldName) {
            `object`!!.enable_progress_tracker = p.getBooleanValue()
        } else if ("enable_qrcodes" == fieldName) {
            `object`!!.enable_qrcodes = p.getBooleanValue()
        } else if ("enable_questionnaires" == fieldName) {
            `object`!!.enable_questionnaires = p.getBooleanValue()
        } else if ("enable_schedule" == fieldName) {
            `object`!!.enable_schedule = p.getBooleanValue()
        } else if ("enable_touch_app" == fieldName) {
            `object`!!.enable_touch_app = p.getBooleanValue()
        } else if ("enable_training" == fieldName) {
            `object`!!.enable_training = p.getBooleanValue()
        } else if ("enable_video_service" == fieldName) {
            `object`!!.enable_video_service = p.getBooleanValue()
        } else if ("feature_club_account_info" == fieldName) {
            `object`!!.feature_club_account_info = p.getBooleanValue()
        } else if ("hide_all_gender_options" == fieldName) {
            `object`!!.hide_all_gender_options = p.getBooleanValue()
        } else if ("hide_app_intake_personal_info" == fieldName) {
            `object`!!.hide_app_intake_personal_info = p.getBooleanValue()
        }
    }

    /**
     * Writes all 30 flags unconditionally, defaults included, in the same order parseField checks
     * them. With writeStartAndEnd false, only the key/value pairs are emitted, so a caller can
     * place them inside an object it has already opened and will close itself.
     */
    @Throws(IOException::class)
    override fun serialize(`object`: ClubFeatureJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Each flag follows the same three steps: copy the value, write its key, then write the
        // value. Jackson requires the field name before each value inside an object.
        val lparam_clients_can_view_credits = `object`.clients_can_view_credits
        jsonGenerator.writeFieldName("clients_can_view_credits")
        // writeBoolean emits a bare JSON true or false, the only form that parseField's
        // getBooleanValue accepts back.
        jsonGenerator.writeBoolean(lparam_clients_can_view_credits)
        val lparam_enable_activity_calendar = `object`.enable_activity_calendar
        jsonGenerator.writeFieldName("enable_activity_calendar")
        jsonGenerator.writeBoolean(lparam_enable_activity_calendar)
        val lparam_enable_administration_module = `object`.enable_administration_module
        jsonGenerator.writeFieldName("enable_administration_module")
        jsonGenerator.writeBoolean(lparam_enable_administration_module)
        val lparam_enable_challenges = `object`.enable_challenges
        jsonGenerator.writeFieldName("enable_challenges")
        jsonGenerator.writeBoolean(lparam_enable_challenges)
        val lparam_enable_class_schedule_day_view = `object`.enable_class_schedule_day_view
        jsonGenerator.writeFieldName("enable_class_schedule_day_view")
        jsonGenerator.writeBoolean(lparam_enable_class_schedule_day_view)
        val lparam_enable_club_plans = `object`.enable_club_plans
        jsonGenerator.writeFieldName("enable_club_plans")
        jsonGenerator.writeBoolean(lparam_enable_club_plans)
        val lparam_enable_priderel = `object`.enable_priderel
        jsonGenerator.writeFieldName("enable_priderel")
        jsonGenerator.writeBoolean(lparam_enable_priderel)
        val lparam_enable_coach_finder = `object`.enable_coach_finder
        jsonGenerator.writeFieldName("enable_coach_finder")
        jsonGenerator.writeBoolean(lparam_enable_coach_finder)
        val lparam_enable_coaches_coach_all = `object`.enable_coaches_coach_all
        jsonGenerator.writeFieldName("enable_coaches_coach_all")
        jsonGenerator.writeBoolean(lparam_enable_coaches_coach_all)
        val lparam_enable_community = `object`.enable_community
        jsonGenerator.writeFieldName("enable_community")
        jsonGenerator.writeBoolean(lparam_enable_community)
        val lparam_enable_custom_goals = `object`.enable_custom_goals
        jsonGenerator.writeFieldName("enable_custom_goals")
        jsonGenerator.writeBoolean(lparam_enable_custom_goals)
        val lparam_enable_custom_homescreen = `object`.enable_custom_homescreen
        jsonGenerator.writeFieldName("enable_custom_homescreen")
        jsonGenerator.writeBoolean(lparam_enable_custom_homescreen)
        val lparam_enable_extra_calories = `object`.enable_extra_calories
        jsonGenerator.writeFieldName("enable_extra_calories")
        jsonGenerator.writeBoolean(lparam_enable_extra_calories)
        val lparam_enable_fitness_on_demand = `object`.enable_fitness_on_demand
        jsonGenerator.writeFieldName("enable_fitness_on_demand")
        jsonGenerator.writeBoolean(lparam_enable_fitness_on_demand)
        val lparam_enable_fitness_on_demand_for_non_pro_users = `object`.enable_fitness_on_demand_for_non_pro_users
        jsonGenerator.writeFieldName("enable_fitness_on_demand_for_non_pro_users")
        jsonGenerator.writeBoolean(lparam_enable_fitness_on_demand_for_non_pro_users)
        val lparam_enable_habits = `object`.enable_habits
        jsonGenerator.writeFieldName("enable_habits")
        jsonGenerator.writeBoolean(lparam_enable_habits)
        val lparam_enable_mindvibe = `object`.enable_mindvibe
        jsonGenerator.writeFieldName("enable_mindvibe")
        jsonGenerator.writeBoolean(lparam_enable_mindvibe)
        val lparam_enable_nutrition = `object`.enable_nutrition
        jsonGenerator.writeFieldName("enable_nutrition")
        jsonGenerator.writeBoolean(lparam_enable_nutrition)
        val lparam_enable_plan_creation = `object`.enable_plan_creation
        jsonGenerator.writeFieldName("enable_plan_creation")
        jsonGenerator.writeBoolean(lparam_enable_plan_creation)
        val lparam_enable_platform_plans = `object`.enable_platform_plans
        jsonGenerator.writeFieldName("enable_platform_plans")
        jsonGenerator.writeBoolean(lparam_enable_platform_plans)
        val lparam_enable_progress_tracker = `object`.enable_progress_tracker
        jsonGenerator.writeFieldName("enable_progress_tracker")
        jsonGenerator.writeBoolean(lparam_enable_progress_tracker)
        val lparam_enable_qrcodes = `object`.enable_qrcodes
        jsonGenerator.writeFieldName("enable_qrcodes")
        jsonGenerator.writeBoolean(lparam_enable_qrcodes)
        val lparam_enable_questionnaires = `object`.enable_questionnaires
        jsonGenerator.writeFieldName("enable_questionnaires")
        jsonGenerator.writeBoolean(lparam_enable_questionnaires)
        val lparam_enable_schedule = `object`.enable_schedule
        jsonGenerator.writeFieldName("enable_schedule")
        jsonGenerator.writeBoolean(lparam_enable_schedule)
        val lparam_enable_touch_app = `object`.enable_touch_app
        jsonGenerator.writeFieldName("enable_touch_app")
        jsonGenerator.writeBoolean(lparam_enable_touch_app)
        val lparam_enable_training = `object`.enable_training
        jsonGenerator.writeFieldName("enable_training")
        jsonGenerator.writeBoolean(lparam_enable_training)
        val lparam_enable_video_service = `object`.enable_video_service
        jsonGenerator.writeFieldName("enable_video_service")
        jsonGenerator.writeBoolean(lparam_enable_video_service)
        val lparam_feature_club_account_info = `object`.feature_club_account_info
        jsonGenerator.writeFieldName("feature_club_account_info")
        jsonGenerator.writeBoolean(lparam_feature_club_account_info)
        val lparam_hide_all_gender_options = `object`.hide_all_gender_options
        jsonGenerator.writeFieldName("hide_all_gender_options")
        jsonGenerator.writeBoolean(lparam_hide_all_gender_options)
        val lparam_hide_app_intake_personal_info = `object`.hide_app_intake_personal_info
        jsonGenerator.writeFieldName("hide_app_intake_personal_info")
        jsonGenerator.writeBoolean(lparam_hide_app_intake_personal_info)
        // Closes only the object this call opened; pairing it with the writeStartObject above
        // keeps the generator's nesting balanced.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
