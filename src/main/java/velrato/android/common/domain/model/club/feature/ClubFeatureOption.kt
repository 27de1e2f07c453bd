/*
 * Lists the club features the app knows, each paired with a key string. fromString resolves a
 * string against the entry's name through toString, not against its key. ClubFeatureMapper relies
 * on this when reading the name column and turns a null result into UnknownClubFeatureOption.
 */
package velrato.android.common.domain.model.club.feature

@Suppress("EnumEntryName")
enum class ClubFeatureOption(val key: String) {

    QR_CODES("enable_qrcodes"),
    COMMUNITY("enable_community"),
    CHALLENGES("enable_challenges"),
    PROGRESS_TRACKER("enable_progress_tracker"),
    ACTIVITY_CALENDAR("enable_activity_calendar"),
    TRAINING("enable_training"),
    CLUB_PLANS("enable_club_plans"),
    PLATFORM_PLANS("enable_platform_plans"),
    PLAN_CREATION("enable_plan_creation"),
    CUSTOM_HOME_SCREEN("enable_custom_homescreen"),
    COACHES_COACH_ALL("enable_coaches_coach_all"),
    TOUCH_APP("enable_touch_app"),
    NUTRITION("enable_nutrition"),
    EXTRA_CALORIES("enable_extra_calories"),
    NEO_HEALTH_ONYX("enable_neo_health_onyx"),
    NEO_HEALTH_ONYX_SE("enable_neo_health_onyx_se"),
    NEO_HEALTH_GO("enable_neo_health_go"),
    NEO_HEALTH_PULSE("enable_neo_health_pulse"),
    CLUB_FINDER("enable_priderel"),
    COACH_FINDER("enable_coach_finder"),
    QUESTIONNAIRES("enable_questionnaires"),
    VIEW_CREDITS("clients_can_view_credits"),
    ADMINISTRATION_MODULE("enable_administration_module"),
    SCHEDULE("enable_schedule"),
    CUSTOM_GOALS("enable_custom_goals"),
    ACCOUNT_INFO("feature_club_account_info"),
    HABITS("enable_habits"),
    APP_INTAKE_PERSONAL_INFO("enable_app_intake_personal_info"),
    HIDE_GENDER("hide_all_gender_options"),
    FITNESS_ON_DEMAND("enable_fitness_on_demand"),
    FITNESS_ON_DEMAND_FOR_NON_PRO_USERS("enable_fitness_on_demand_for_non_pro_users"),
    VIDEO_WORKOUTS("enable_video_service"),
    MINDVIBE("enable_mindvibe"),
    CLASS_SCHEDULE_DAY_VIEW("enable_class_schedule_day_view");

    /**
     * fromString compares against this value, so changing it changes which strings resolve to an
     * entry.
     */
    override fun toString(): String = name

    /**
     * Thrown by ClubFeatureMapper when a stored name resolves to no entry.
     */
    class UnknownClubFeatureOption : Exception()

    companion object {
        /**
         * Scans all 34 entries and returns the one whose name equals the argument exactly, case
         * included. No match gives null; for example, "habits" and "enable_habits" both return
         * null.
         */
        fun fromString(string: String): ClubFeatureOption? {
            return values().singleOrNull { it.toString() == string }
        }
    }
}
