/*
 * Holds the club's on/off feature switches as plain booleans, which the JSON mapper fills field by
 * field and writes back out. Every field starts false, so a switch missing from the JSON reads as
 * off.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ClubFeatureJsonModel : JsonModel {
    /**
     * Each property name is used as the JSON key exactly as written; renaming a property means
     * changing the matching string in both parseField and serialize of the mapper.
     */
    @JsonField
    var clients_can_view_credits: Boolean = false
    @JsonField
    var enable_activity_calendar: Boolean = false
    @JsonField
    var enable_administration_module: Boolean = false
    @JsonField
    var enable_challenges: Boolean = false
    @JsonField
    var enable_class_schedule_day_view: Boolean = false
    @JsonField
    var enable_club_plans: Boolean = false
    @JsonField
    var enable_priderel: Boolean = false
    @JsonField
    var enable_coach_finder: Boolean = false
    @JsonField
    var enable_coaches_coach_all: Boolean = false
    @JsonField
    var enable_community: Boolean = false
    @JsonField
    var enable_custom_goals: Boolean = false
    @JsonField
    var enable_custom_homescreen: Boolean = false
    @JsonField
    var enable_extra_calories: Boolean = false
    @JsonField
    var enable_fitness_on_demand: Boolean = false
    @JsonField
    var enable_fitness_on_demand_for_non_pro_users: Boolean = false
    @JsonField
    var enable_habits: Boolean = false
    @JsonField
    var enable_mindvibe: Boolean = false
    @JsonField
    var enable_nutrition: Boolean = false
    @JsonField
    var enable_plan_creation: Boolean = false
    @JsonField
    var enable_platform_plans: Boolean = false
    @JsonField
    var enable_progress_tracker: Boolean = false
    @JsonField
    var enable_qrcodes: Boolean = false
    @JsonField
    var enable_questionnaires: Boolean = false
    @JsonField
    var enable_schedule: Boolean = false
    @JsonField
    var enable_touch_app: Boolean = false
    @JsonField
    var enable_training: Boolean = false
    @JsonField
    var enable_video_service: Boolean = false
    @JsonField
    var feature_club_account_info: Boolean = false
    @JsonField
    var hide_all_gender_options: Boolean = false
    @JsonField
    var hide_app_intake_personal_info: Boolean = false
}
