/*
 * Answers whether app features are enabled for the current club by reading flags from
 * VelratoAppBase.prefs under "feature." and "primary_club." keys. When a key is absent, the
 * fallback is a boolean resource, the user's login state or false. Most plan and coaching flags
 * are forced on when userDetails.hasCoachingFeatures() is true. isFeatureEnabled routes each
 * ClubFeatureOption to its getter. The injected context and userDetails must be set before any
 * call, and every call reads the preferences again without caching.
 */
package velrato.android.common.domain.model.club

import android.content.Context
import android.text.TextUtils

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

/**
 * Returns the availability status of features within the app specified by the club.
 */
class ClubFeatures @Inject constructor() {

    /**
     * lateinit, so calling a getter before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var userDetails: UserDetails

    fun getBooleanResource(resId: Int): Boolean {
        // Resources.getBoolean throws Resources.NotFoundException for an unknown id.
        return context.resources.getBoolean(resId)
    }

    /**
     * Read again on every access. It contains ClubFeatureOption enum names and is empty when the
     * preference was never written.
     */
    private val clubFeaturesEnabledByAnyClubPreference: Set<String>
        get() = VelratoAppBase.prefs.getStringSet("club_features_enabled_by_any_club", emptySet())

    fun isScheduleEnabled(): Boolean {
        // The stored preference wins, and the resource default applies only when the key is
        // missing.
        return VelratoAppBase.prefs.getBoolean("feature.enable_schedule", getBooleanResource(R.bool.feature_enable_schedule_default))
    }

    fun isQrCodesEnabled(): Boolean {
        return VelratoAppBase.prefs.getBoolean("feature.enable_qrcodes", getBooleanResource(R.bool.feature_enable_qrcodes_default))
    }

    fun isCommunityEnabled(): Boolean {
        // When the user has coaching features, the result is true without consulting preferences.
        // The getters down to isNutritionEnabled follow the same pattern.
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_community", getBooleanResource(R.bool.feature_enable_community_default))
    }

    fun isClubPlansEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_club_plans", getBooleanResource(R.bool.feature_enable_club_plans_default))
    }

    fun isPlatformPlansEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_platform_plans", getBooleanResource(R.bool.feature_enable_platform_plans_default))
    }

    fun isChallengesEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_challenges", getBooleanResource(R.bool.feature_enable_challenges_default))
    }

    fun isActivityCalendarEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_activity_calendar", getBooleanResource(R.bool.feature_enable_activity_calendar_default))
    }

    fun isProgressTrackerEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_progress_tracker", getBooleanResource(R.bool.feature_enable_progress_tracker_default))
    }

    fun isPlanCreationEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_plan_creation", getBooleanResource(R.bool.feature_enable_plan_creation_default))
    }

    fun isNutritionEnabled(): Boolean {
        return userDetails.hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean("feature.enable_nutrition", getBooleanResource(R.bool.feature_enable_nutrition_default))
    }

    fun isVideoWorkoutsEnabled(): Boolean {
        // Off unless the preference is stored as true.
        return VelratoAppBase.prefs.getBoolean("feature.enable_video_workouts", false)
    }

    fun isMindvibeEnabled(): Boolean {
        // The default depends on login: logged-out users get true and logged-in users get false,
        // unless a value is stored.
        return VelratoAppBase.prefs.getBoolean("feature.enable_mindvibe", !userDetails.isLoggedIn)
    }

    fun isPlanningEnabled(): Boolean {
        // True if any of the three plan flags is on, so a user with coaching features always gets
        // true.
        return isClubPlansEnabled() || isPlatformPlansEnabled() || isPlanCreationEnabled()
    }

    fun isHabitsEnabled(): Boolean {
        // The default is true only for a logged-out user whose resource default is true. For
        // example, logged out with the resource true and no stored key gives true.
        val defaultValue = !userDetails.isLoggedIn && getBooleanResource(R.bool.feature_enable_habits_default)
        // An Apple test account always gets false, whatever is stored.
        return VelratoAppBase.prefs.getBoolean("feature.enable_habits", defaultValue) && !userDetails.isAppleTestAccount
    }

    fun isFitnessOnDemandEnabled(): Boolean {
        // Uses the same login-based default as isMindvibeEnabled.
        return VelratoAppBase.prefs.getBoolean("feature.enable_fitness_on_demand", !userDetails.isLoggedIn)
    }

    fun isFitnessOnDemandForNonProUsersEnabled(): Boolean {
        return VelratoAppBase.prefs.getBoolean("feature.enable_fitness_on_demand_for_non_pro_users", false)
    }

    fun isClubPickerEnabled(): Boolean {
        // The key says club_picker but the default comes from the club_finder resource;
        // ClubFeatureOption.CLUB_FINDER is routed here.
        return VelratoAppBase.prefs.getBoolean("feature.enable_club_picker", getBooleanResource(R.bool.feature_enable_club_finder_default))
    }

    /**
     * Whether the current club enables the feature, as ClubPrefsDataMapper stored it (with the
     * app's defaults for the features that have one).
     */
    fun isFeatureEnabled(featureOption: ClubFeatureOption): Boolean {
        // Options with a dedicated getter go through it so their defaults and coaching overrides
        // apply. The two fixed keys below and the else branch default to false.
        return when (featureOption) {
            ClubFeatureOption.SCHEDULE -> isScheduleEnabled()
            ClubFeatureOption.QR_CODES -> isQrCodesEnabled()
            ClubFeatureOption.COMMUNITY -> isCommunityEnabled()
            ClubFeatureOption.CLUB_PLANS -> isClubPlansEnabled()
            ClubFeatureOption.PLATFORM_PLANS -> isPlatformPlansEnabled()
            ClubFeatureOption.CHALLENGES -> isChallengesEnabled()
            ClubFeatureOption.ACTIVITY_CALENDAR -> isActivityCalendarEnabled()
            ClubFeatureOption.PROGRESS_TRACKER -> isProgressTrackerEnabled()
            ClubFeatureOption.PLAN_CREATION -> isPlanCreationEnabled()
            ClubFeatureOption.NUTRITION -> isNutritionEnabled()
            ClubFeatureOption.VIDEO_WORKOUTS -> isVideoWorkoutsEnabled()
            ClubFeatureOption.HABITS -> isHabitsEnabled()
            ClubFeatureOption.FITNESS_ON_DEMAND -> isFitnessOnDemandEnabled()
            ClubFeatureOption.FITNESS_ON_DEMAND_FOR_NON_PRO_USERS -> isFitnessOnDemandForNonProUsersEnabled()
            ClubFeatureOption.CLUB_FINDER -> isClubPickerEnabled()
            ClubFeatureOption.CUSTOM_HOME_SCREEN -> isCustomHomescreenEnabled()
            ClubFeatureOption.COACHES_COACH_ALL -> VelratoAppBase.prefs.getBoolean("feature.enable_coaches_coach_all_clients", false)
            ClubFeatureOption.ACCOUNT_INFO -> VelratoAppBase.prefs.getBoolean("feature.enable_club_account_info", false)
            else -> VelratoAppBase.prefs.getBoolean("feature." + featureOption.key, false)
        }
    }

    /**
     * An alias with identical results to isFeatureEnabled.
     */
    fun hasFeature(featureOption: ClubFeatureOption): Boolean = isFeatureEnabled(featureOption)

    fun isFeatureEnabledByAnyClub(featureOption: ClubFeatureOption): Boolean {
        // Matches on the enum constant name, so the stored set must contain names such as SCHEDULE
        // rather than feature keys.
        return clubFeaturesEnabledByAnyClubPreference.contains(featureOption.name)
    }

    fun isScheduleDayViewEnabled(): Boolean {
        return VelratoAppBase.prefs.getBoolean("feature.enable_schedule_day_view", false)
    }

    fun isGenderOptionsHidden(): Boolean {
        return VelratoAppBase.prefs.getBoolean("feature.hide_all_gender_options", false)
    }

    /**
     * The club hides the explanatory subtitle above class results (explore search).
     */
    fun isClassesSubtitleHidden(): Boolean {
        return VelratoAppBase.prefs.getBoolean("feature.hide_classes_subtitle", false)
    }

    /**
     * Non-fitness clubs do not label their activities as cardio or strength.
     */
    fun isActivityTypeHidden(): Boolean {
        // Delegates to isNonFitnessClub, so the two always agree.
        return isNonFitnessClub()
    }

    fun isCustomHomescreenEnabled(): Boolean {
        return VelratoAppBase.prefs.getBoolean("feature.enable_custom_homescreen", false)
    }

    fun isNonFitnessClub(): Boolean {
        // Read from the primary_club. keys instead of the feature. keys; false when absent.
        return VelratoAppBase.prefs.getBoolean("primary_club.is_nonfitness", false)
    }

    fun isFreemiumCoachingEnabled(): Boolean {
        return VelratoAppBase.prefs.getBoolean("primary_club.is_freemium_coaching", false)
    }

    fun hasZallaFenAffiliateShopLink(): Boolean {
        // An absent key yields "" and a stored null also counts as empty, so both return false.
        return !TextUtils.isEmpty(VelratoAppBase.prefs.getString("primary_club.neo_health_affiliate_club_shop_link", ""))
    }
}
