/*
 * Sends analytics events and user properties to Firebase Analytics. The public tracking methods
 * turn their inputs into a map or an AnalyticsParameterBuilder. That is converted into a Bundle of
 * string values keyed by each parameter's parameterName and handed to sendEvent, which logs the
 * event to Firebase and echoes it to the Logger. Every screen view goes out as the single
 * SCREEN_EVENT, with the screen identified by a SCREEN_NAME parameter. setUserProperties reads the
 * injected user, club and goal state plus stored preferences, so it can only run after field
 * injection has filled the lateinit properties.
 */
package velrato.android.common.data.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.injection.qualifier.Application
import velrato.android.logging.Logger
import javax.inject.Inject

class FirebaseAnalyticsInteractor @Inject constructor(
    @param:Application private val context: Context
) {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    /**
     * Obtained once, when the object is created, from the application context given to the
     * constructor.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun trackEvent(event: AnalyticsEvent, map: Map<AnalyticsParameterEvent, String?>?) {
        // A null map still sends the event, only with an empty Bundle; trackAction depends on this
        // path.
        if (map == null) {
            sendEvent(event, Bundle())
            return
        }

        val bundle: Bundle = Bundle()
        // Values may be null, in which case putString stores the key with a null value rather than
        // skipping it.
        for ((key, value) in map) {
            bundle.putString(key.parameterName, value)
        }
        sendEvent(event, bundle)
    }

    private fun sendEvent(event: AnalyticsEvent, bundle: Bundle) {
        firebaseAnalytics.logEvent(event.technicalName, bundle)
        // Logging happens after the Firebase call, and the Bundle's text form shows its keys and
        // values.
        Logger.logWithTag(event.technicalName + " : " + bundle, "FirebaseAnalyticsInteractor")
    }

    /**
     * Same conversion as trackEvent, but the event is always SCREEN_EVENT and the map is never
     * null.
     */
    private fun sendScreenEvent(map: Map<AnalyticsParameterEvent, String?>) {
        val bundle: Bundle = Bundle()
        for ((key, value) in map) {
            bundle.putString(key.parameterName, value)
        }
        sendEvent(AnalyticsEvent.SCREEN_EVENT, bundle)
    }

    /**
     * A completed purchase is sent as the pro purchase action, with the purchase token as content
     * id and whether the user was already pro as content type; a failed one is only logged.
     */
    fun trackPurchase(failed: Boolean, isPro: Boolean, detail: String?) {
        if (failed) {
            Logger.logWithTag("Purchase failed (pro: $isPro): $detail", "FirebaseAnalyticsInteractor")
            return
        }
        // METHOD is fixed to google_play; a null detail becomes a null CONTENT_ID value in the
        // Bundle.
        trackEvent(AnalyticsEvent.ACTION_PRO_MEMBERSHIP_PURCHASED, mapOf(
            AnalyticsParameterEvent.METHOD to "google_play",
            AnalyticsParameterEvent.CONTENT_TYPE to if (isPro) "pro" else "free",
            AnalyticsParameterEvent.CONTENT_ID to detail
        ))
    }

    /**
     * A tap on a home navigation item, told apart by the item's title.
     */
    fun trackHomeNavigationEvent(itemTitle: String) {
        trackEvent(AnalyticsEvent.ACTION_FAB_NAVIGATION_ITEM_CLICKED, mapOf(AnalyticsParameterEvent.CONTENT_NAME to itemTitle))
    }

    // Action event
    fun trackAction(actionEvent: AnalyticsEvent) {
        trackEvent(actionEvent, null)
    }

    fun trackActionWithParameters(actionEvent: AnalyticsEvent, parameters: AnalyticsParameterBuilder) {
        trackEvent(actionEvent, parameters.parameters)
    }

    // Screen event
    fun trackScreen(screen: AnalyticsScreen) {
        val builder: AnalyticsParameterBuilder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.SCREEN_NAME, screen.screenName)
        sendScreenEvent(builder.parameters)
    }

    fun trackScreenWithParameters(screen: AnalyticsScreen, builder: AnalyticsParameterBuilder) {
        // The screen name is added into the caller's builder, so that builder still carries
        // SCREEN_NAME after this call returns.
        builder.addParameter(AnalyticsParameterEvent.SCREEN_NAME, screen.screenName)
        sendScreenEvent(builder.parameters)
    }

    /**
     * Sent as an action rather than a screen view; for example, a method of manual gives
     * ACTION_SYNC_STARTED with METHOD set to manual.
     */
    fun trackSyncStarted(method: String) {
        val event: AnalyticsEvent = AnalyticsEvent.ACTION_SYNC_STARTED
        val builder: AnalyticsParameterBuilder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.METHOD, method)
        trackActionWithParameters(event, builder)
    }

    /**
     * A visited URL is reported as a WEB_PAGE screen view whose SOURCE parameter holds the URL.
     */
    fun trackWebPage(url: String) {
        val builder: AnalyticsParameterBuilder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.SOURCE, url)
        trackScreenWithParameters(AnalyticsScreen.WEB_PAGE, builder)
    }

    /**
     * Every property is written as a string, with each boolean written as "1" or "0".
     */
    fun setUserProperties() {
        firebaseAnalytics.setUserId(userDetails.memberId.toString())
        firebaseAnalytics.setUserProperty("vg_app_id", context.packageName)
        firebaseAnalytics.setUserProperty("user_gender", userDetails.ownGender.initial)
        firebaseAnalytics.setUserProperty("user_age", userDetails.age.toString())
        firebaseAnalytics.setUserProperty("user_has_club", if (userDetails.isLoggedIn) "1" else "0")
        firebaseAnalytics.setUserProperty("user_is_pro", if (userDetails.isPro) "1" else "0")

        // user_level is set only when a difficulty exists; when it is null, no call is made for
        // it.
        userDetails.intakeDifficulty?.let {
            firebaseAnalytics.setUserProperty("user_level", it.technicalName)
        }
        // The selected goal is reported only when no club has custom goals enabled, and only if a
        // goal is selected.
        if (!clubFeatures.isFeatureEnabledByAnyClub(ClubFeatureOption.CUSTOM_GOALS)) {
            goalRetrieveInteractor.selectedGoal?.let {
                firebaseAnalytics.setUserProperty("user_vg_goal", it.technicalValue)
            }
        }

        // Coach status concerns the current club only. A user who coaches at club 5 but is now in
        // club 7 counts as a client.
        val isCoachOnCurrentClub: Boolean =
            userDetails.clubId in userDetails.coachClubIds
        val isClubManager: Boolean = userDetails.isClubManager
        // Missing preference keys default to an empty string, and the isNotEmpty checks below then
        // skip those properties.
        val clubMemberId: String =
            VelratoAppBase.prefs.getString("member.club_member_id", "")
        val externalClubMemberId: String =
            VelratoAppBase.prefs.getString("member.external_member_id", "")

        firebaseAnalytics.setUserProperty("member_is_coach", if (isCoachOnCurrentClub) "1" else "0")
        firebaseAnalytics.setUserProperty("member_type", if (isCoachOnCurrentClub) "staff" else "client")
        firebaseAnalytics.setUserProperty("member_is_club_manager", if (isClubManager) "1" else "0")
        if (clubMemberId.isNotEmpty()) {
            firebaseAnalytics.setUserProperty("member_club_member_id", clubMemberId)
        }
        if (externalClubMemberId.isNotEmpty()) {
            firebaseAnalytics.setUserProperty("member_external_id", externalClubMemberId)
        }

        val isLoggedIn: Boolean = userDetails.isLoggedIn
        // Logged-out users get fixed fallback values for the club id and name instead of values
        // from userDetails and prefs.
        firebaseAnalytics.setUserProperty("club_id", if (isLoggedIn) userDetails.clubId.toString() else "1")
        firebaseAnalytics.setUserProperty(
            "club_name",
            if (isLoggedIn) VelratoAppBase.prefs.getString("primary_club.name", "")
            else "Virtuagym"
        )
        firebaseAnalytics.setUserProperty(
            "club_is_freemium",
            if (clubFeatures.isFreemiumCoachingEnabled()) "1" else "0"
        )

        // The tier is reported only for coaching users in freemium clubs; when no tier is stored,
        // the FREE type's simpleName is used.
        if (userDetails.hasCoachingFeatures() && clubFeatures.isFreemiumCoachingEnabled()) {
            firebaseAnalytics.setUserProperty(
                "club_freemium_tier",
                VelratoAppBase.prefs.getString(
                    "primary_club.coach_app_membership_tier",
                    CoachMembership.Type.FREE.simpleName
                )
            )
        }
    }
}
