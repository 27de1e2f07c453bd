/*
 * Copies a Club model into the app-wide preferences. Identity, links and branding go under the
 * "primary_club." prefix, the club id under "profile.primary_club", and each listed feature gets
 * one "feature." flag. Coach membership and home screen settings are added when present. applyClub
 * drives the whole write and calls the helpers, and each value is written with its own apply on
 * VelratoAppBase.prefs. The "primary_club." keys are cleared first and empty strings are skipped,
 * so a field missing from the new club ends up absent rather than left over from the previous
 * club.
 */
package velrato.android.common.domain.prefs

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import javax.inject.Inject

open class ClubPrefsDataMapper @Inject constructor() : IClubPrefsDataMapper {

    override fun applyClub(club: Club) {
        // Clearing must come before the writes below. putNonEmptyString skips null or empty
        // values, so without it a club lacking, say, a logo would keep the previous club's logo.
        // Keys under "feature." and "profile." are outside this prefix and are not cleared.
        VelratoAppBase.prefs.removeWithPrefix("primary_club.")
        // This key is outside the cleared prefix, so it simply overwrites the previous club id;
        // getPrimaryClubId reads it back with 0 as default.
        VelratoAppBase.prefs.putLong2("profile.primary_club", club.remoteId)
        // Written only when set; since the prefix was just cleared, a missing key means the club
        // has no superclub.
        if (club.superclubId != null) {
            VelratoAppBase.prefs.putLong2("primary_club.superclub_id", club.superclubId!!)
        }

        // Each string below is stored only when non-null and non-empty, leaving its key absent
        // otherwise.
        putNonEmptyString("primary_club.name", club.name)
        putNonEmptyString("primary_club.domain", club.domain)
        putNonEmptyString("primary_club.facebook_url", club.facebookPage)
        putNonEmptyString("primary_club.pro_link", club.proLink)
        putNonEmptyString("primary_club.logo", club.logo)
        putNonEmptyString("primary_club.logo_bg", club.background)
        putNonEmptyString("primary_club.android_application_id", club.androidAppId)
        putNonEmptyString("primary_club.neo_health_affiliate_club_shop_link", club.affiliateShopLink)
        putNonEmptyString("primary_club.language", club.lang)
        putNonEmptyString("primary_club.country_code", club.countryCode)
        putNonEmptyString("primary_club.currency_sign", club.currencySign)

        // Ints and booleans are written unconditionally, so these keys always exist after
        // applyClub.
        VelratoAppBase.prefs.putInt2("primary_club.gradient_start", club.gradientLight)
        VelratoAppBase.prefs.putInt2("primary_club.gradient_end", club.gradientDark)
        VelratoAppBase.prefs.putInt2("primary_club.accent_color", club.accentColor)
        VelratoAppBase.prefs.putInt2("primary_club.colour", club.color)
        VelratoAppBase.prefs.putInt2("primary_club.portal_group_id", club.portalGroupId)

        VelratoAppBase.prefs.putBoolean2("primary_club.is_nonfitness", club.isNonFitness)
        VelratoAppBase.prefs.putBoolean2("primary_club.is_freemium_coaching", club.isFreemiumCoaching)

        // features must be non-null, or the !! throws NullPointerException after the earlier keys
        // were already written. Each feature writes only its own key, so features missing from the
        // list keep whatever flag an earlier club stored, and a duplicated option ends with the
        // last entry's value.
        for(feature in club.features!!) {
            when(feature.featureOption) {
                // Feature flags go through the overridable putBoolean, while the other booleans in
                // this class call putBoolean2 directly.
                ClubFeatureOption.QR_CODES -> putBoolean("feature.enable_qrcodes", feature.isEnabled)
                ClubFeatureOption.COMMUNITY -> putBoolean("feature.enable_community", feature.isEnabled)
                ClubFeatureOption.CHALLENGES -> putBoolean("feature.enable_challenges", feature.isEnabled)
                ClubFeatureOption.PROGRESS_TRACKER -> putBoolean("feature.enable_progress_tracker", feature.isEnabled)
                ClubFeatureOption.TRAINING -> putBoolean("feature.enable_training", feature.isEnabled)
                ClubFeatureOption.PLAN_CREATION -> putBoolean("feature.enable_plan_creation", feature.isEnabled)
                ClubFeatureOption.PLATFORM_PLANS -> putBoolean("feature.enable_platform_plans", feature.isEnabled)
                ClubFeatureOption.CLUB_PLANS -> putBoolean("feature.enable_club_plans", feature.isEnabled)
                ClubFeatureOption.CUSTOM_HOME_SCREEN -> putBoolean("feature.enable_custom_homescreen", feature.isEnabled)
                ClubFeatureOption.COACHES_COACH_ALL -> putBoolean("feature.enable_coaches_coach_all_clients", feature.isEnabled)
                ClubFeatureOption.NUTRITION -> putBoolean("feature.enable_nutrition", feature.isEnabled)
                ClubFeatureOption.NEO_HEALTH_ONYX -> putBoolean("feature.enable_neo_health_onyx", feature.isEnabled)
                ClubFeatureOption.NEO_HEALTH_ONYX_SE -> putBoolean("feature.enable_neo_health_onyx_se", feature.isEnabled)
                ClubFeatureOption.NEO_HEALTH_GO -> putBoolean("feature.enable_neo_health_go", feature.isEnabled)
                ClubFeatureOption.NEO_HEALTH_PULSE -> putBoolean("feature.enable_neo_health_pulse", feature.isEnabled)
                ClubFeatureOption.CLUB_FINDER -> putBoolean("feature.enable_club_picker", feature.isEnabled)
                ClubFeatureOption.ACTIVITY_CALENDAR -> putBoolean("feature.enable_activity_calendar", feature.isEnabled)
                ClubFeatureOption.TOUCH_APP -> putBoolean("feature.enable_touch_app", feature.isEnabled)
                ClubFeatureOption.COACH_FINDER -> putBoolean("feature.enable_coach_finder", feature.isEnabled)
                ClubFeatureOption.QUESTIONNAIRES -> putBoolean("feature.enable_questionnaires", feature.isEnabled)
                ClubFeatureOption.VIEW_CREDITS -> putBoolean("feature.clients_can_view_credits", feature.isEnabled)
                ClubFeatureOption.ADMINISTRATION_MODULE -> putBoolean("feature.enable_administration_module", feature.isEnabled)
                ClubFeatureOption.SCHEDULE -> putBoolean("feature.enable_schedule", feature.isEnabled)
                ClubFeatureOption.CUSTOM_GOALS -> putBoolean("feature.enable_custom_goals", feature.isEnabled)
                ClubFeatureOption.ACCOUNT_INFO -> putBoolean("feature.enable_club_account_info", feature.isEnabled)
                ClubFeatureOption.HABITS -> putBoolean("feature.enable_habits", feature.isEnabled)
                ClubFeatureOption.APP_INTAKE_PERSONAL_INFO -> putBoolean("feature.enable_app_intake_personal_info", feature.isEnabled)
                ClubFeatureOption.HIDE_GENDER -> putBoolean("feature.hide_all_gender_options", feature.isEnabled)
                ClubFeatureOption.FITNESS_ON_DEMAND -> putBoolean("feature.enable_fitness_on_demand", feature.isEnabled)
                ClubFeatureOption.FITNESS_ON_DEMAND_FOR_NON_PRO_USERS -> putBoolean("feature.enable_fitness_on_demand_for_non_pro_users", feature.isEnabled)
                ClubFeatureOption.VIDEO_WORKOUTS -> putBoolean("feature.enable_video_workouts", feature.isEnabled)
                ClubFeatureOption.MINDVIBE -> putBoolean("feature.enable_mindvibe", feature.isEnabled)
                ClubFeatureOption.CLASS_SCHEDULE_DAY_VIEW -> putBoolean("feature.enable_schedule_day_view", feature.isEnabled)
                ClubFeatureOption.EXTRA_CALORIES -> putBoolean("feature.enable_extra_calories", feature.isEnabled)
            }
        }

        // Stored only when the club has a coach membership; these keys use the cleared prefix, so
        // they are absent otherwise.
        club.coachMembership?.let {
            VelratoAppBase.prefs.putString2("primary_club.coach_app_membership_type", it.typeName)
            VelratoAppBase.prefs.putString2("primary_club.coach_app_membership_tier", it.type.simpleName)
            VelratoAppBase.prefs.putInt2("primary_club.coach_app_membership_max_clients", it.maxClients)
        }

        // Applied last; its keys also live under "primary_club." and were cleared at the start.
        club.customHomeScreenSettings?.let {
            applyHomeScreenSettings(it)
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither overwrites the stored value; a
     * caller that needs the key gone must remove it first, as applyClub does.
     */
    fun putNonEmptyString(key: String, value: String?) {
        if (!TextUtils.isEmpty(value)) {
            VelratoAppBase.prefs.putString2(key, value)
        }
    }

    /**
     * Open so a subclass can change how feature flags are stored; only the feature loop in
     * applyClub routes through it.
     */
    open fun putBoolean(key: String, value: Boolean) {
        VelratoAppBase.prefs.putBoolean2(key, value)
    }

    /**
     * Can be called on its own, and then it clears nothing, so skipped empty strings keep their
     * earlier values. The booleans, items per row and opacity are always written.
     */
    fun applyHomeScreenSettings(homescreenSettings: CustomHomeScreenSettings) {
        putNonEmptyString("primary_club.homescreen_background_color", homescreenSettings.backgroundColor)
        putNonEmptyString("primary_club.horizontal_text_alignment", homescreenSettings.horizontalTextAlignment)
        VelratoAppBase.prefs.putBoolean2("primary_club.text_shadow_enabled", homescreenSettings.isTextShadowEnabled)
        VelratoAppBase.prefs.putInt2("primary_club.items_per_row", homescreenSettings.itemsPerRow)
        putNonEmptyString("primary_club.homescreen_items_shape", homescreenSettings.homeScreenItemsShape)
        // Unlike the strings around it, a null header background type is stored as "" instead of
        // being skipped, so this key is always written.
        VelratoAppBase.prefs.putString2("primary_club.header_background_type", homescreenSettings.headerBackgroundType ?: "")
        VelratoAppBase.prefs.putBoolean2("primary_club.use_background_image", homescreenSettings.useBackgroundImage)
        putNonEmptyString("primary_club.background_image", homescreenSettings.backgroundImage)
        putNonEmptyString("primary_club.background_overlay_color", homescreenSettings.backgroundOverlayColor)
        // Written straight to SharedPreferences because VelratoPrefs has no float helper; null
        // opacity becomes 1.
        VelratoAppBase.prefs.preferences.edit().putFloat("primary_club.background_overlay_opacity", homescreenSettings.backgroundOverlayOpacity ?: 1f).apply()
        putNonEmptyString("primary_club.homescreen_tile_border_color", homescreenSettings.tileBorderColor)
    }

}
