/*
 * Turns UI requests from screens into Android intents and starts the matching activities from one
 * injected Activity. Most methods build an Intent, put their arguments in as extras under string
 * keys, and then start it through one of two helpers at the bottom. startTransitionActivity starts
 * the screen and optionally applies an enter/exit animation pair.
 * startActivityForResultWithTransition does the same with a request code, so the result comes back
 * to that same Activity's onActivityResult. The class also implements the progress, pro, diary,
 * device-connection and coach navigator interfaces by forwarding their calls to its own open
 * methods. Every call goes through the injected activity, so the fields must be injected before
 * any method runs.
 */
package velrato.android.virtuagym.presentation.navigation

import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementDraftData
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity
import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.core.app.ActivityOptionsCompat

import com.google.gson.Gson

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.navigation.ICoachNavigator
import velrato.android.common.presentation.navigation.IConnectionDevicesNavigator
import velrato.android.common.presentation.navigation.IDiaryNavigator
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.common.presentation.navigation.IProgressNavigator
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.features.achievements.presentation.view.AchievementActivity
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserIntentBuilder
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.profile.view.CoachProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view.CoachDetailActivity
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.ZallaFenPulseSettingsActivity
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity
import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.socialsearch.model.SocialSearchType
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.screen.video.StreamingVideoActivity
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.io.Serializable

import javax.inject.Inject

/**
 * One instance is bound to the Activity injected into it. It navigates away from, or closes, that
 * Activity only, and each interface override below maps a feature module's request onto one of the
 * concrete open methods.
 */
class Navigator @Inject constructor() : IProgressNavigator, IProNavigator, IDiaryNavigator, IConnectionDevicesNavigator, ICoachNavigator {

    /**
     * Every navigation call starts from, finishes or animates this Activity. As a lateinit field,
     * any method called before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activity: Activity

    /**
     * Supplies the club id for the schedule and account URLs, and the coaching-feature and login
     * checks that decide which home, access or pro screen opens.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Opens URLs outside the app. Its openInBrowser calls are wrapped in try/catch, and the catch
     * falls back to the in-app web page.
     */
    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    /**
     * A stored display density decides whether training details open directly or first go through
     * the onboarding screen.
     */
    @Inject
    lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    @Inject
    lateinit var videoWorkoutNavigator: NavigatorVideoWorkout

    /**
     * Only read by openShop, to decide whether the affiliate query string is appended to the shop
     * URL.
     */
    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Wraps a path in a URL that signs the user in first. Used by the account information and
     * redirect page methods.
     */
    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    fun openActivityBrowser(flowConfig: ActivityFlowConfig, prefilledQuery: String?) {
        Logger.logWithTag("ActivityBrowser", "Screen")

        // The builder is configured before buildIntent is called, so the four flags set below are
        // part of the built intent.
        val intent = ActivityBrowserIntentBuilder(
            activity, flowConfig
        )
            .also {
                it.enableFilters = true
                it.enableMultiSelect = true
                it.enablePreview = true
                it.prefilledQuery = prefilledQuery
            }
            .buildIntent()

        // The browser opens with request code 31 and no animation, so the system's default
        // transition is used.
        startActivityForResultWithTransition(intent, 31, null)
    }

    fun openScheduleWebview(scheduleId: String?, timestamp: Timestamp) = activity.run {
        val intent = Intent(this, ScheduleWebviewActivity::class.java)
        // The schedule id may be null and is sent as a String extra.
        intent.putExtra("extra_schedule_id", scheduleId)
        // The date is put in as the Timestamp object itself, not as milliseconds as in
        // openWorkoutDetail.
        intent.putExtra("extra_schedule_open_on_date", timestamp)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openSchedule(clubId: Long, presetFilterSettings: ScheduleFilterModel?, preferredStartDate: Timestamp) = activity.run {
        val intent = Intent(this, ScheduleActivity::class.java).apply {
            putExtra("extra_club_id", clubId)
            putExtra("extra_start_date", preferredStartDate)
            // A null filter makes the safe call return null, which is not true, so the extra is
            // left out. A filter with no active filters is left out as well, and the schedule then
            // starts without a preset.
            if (presetFilterSettings?.hasActiveFilters() == true) {
                putExtra("extra_preset_filter", presetFilterSettings)
            }
        }
        // Request code 24 is also used by openScheduleEvent, openClubDetail and openNewClubDetail,
        // so results from all four screens arrive under the same code.
        startActivityForResultWithTransition(intent, 24, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Timestamp.now() is evaluated on each call that leaves startDate out, and the club is always
     * the user's current club from userDetails.
     */
    fun openScheduleWithFilter(presetFilterSettings: ScheduleFilterModel? = null, startDate: Timestamp = Timestamp.now()) {
        openSchedule(userDetails.clubId, presetFilterSettings, startDate)
    }

    fun openActivityDetail(localId: Long, remoteId: Long, activityFlowConfig: ActivityFlowConfig) = activity.run {
        startActivityForResultWithTransition(
                ActivityDetailActivity.createIntent(this, localId, remoteId, activityFlowConfig),
                30,
                if (localId > 0) ActivityTransition.PUSH_IN_FROM_RIGHT else null
        )
    }

    fun openWorkoutDetail(planDefinitionLocalId: Long, scheduleDay: Timestamp) = activity.run {
        Logger.logWithTag("WorkoutDetail", "Screen")

        Logger.logWithTag(scheduleDay.toDate().toString(), "Selected date")

        val intent = Intent(this, WorkoutDetailActivity::class.java).apply {
            putExtra("extra_plan_definition_local_id", planDefinitionLocalId)
            // The date goes in as the epoch milliseconds of scheduleDay.noon() rather than as a
            // Timestamp, so the receiver reads a Long under this key.
            putExtra("extra_selected_date", scheduleDay.noon().timeInMillis)
        }
        // Request code 22 is shared with openWorkoutOverview.
        startActivityForResultWithTransition(intent, 22, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Opens the workout detail like openWorkoutDetail and tells the user why with a long toast,
     * which stays visible while the detail screen comes in.
     */
    fun openWorkoutDetailWithMessage(planDefinitionLocalId: Long, scheduleDay: Timestamp, messageResId: Int) = activity.run {
        openWorkoutDetail(planDefinitionLocalId, scheduleDay)
        // The toast is shown on the application context rather than on the activity, so it does
        // not depend on the activity that is being covered by the detail screen.
        android.widget.Toast.makeText(applicationContext, messageResId, android.widget.Toast.LENGTH_LONG).show()
    }

    fun openActivityDetailById(remoteId: Long, activityFlowConfig: ActivityFlowConfig) {
        // Local id 0 marks the activity as known only by its remote id; see the transition choice
        // in openActivityDetail.
        openActivityDetail(0, remoteId, activityFlowConfig)
    }

    fun closeActivity() {
        finishActivity()
        // overridePendingTransition(0, 0) right after finish removes the closing animation, so the
        // screen disappears without one.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * The explicit context argument is the same injected activity that run already scopes to.
     */
    fun openScheduleEvent(eventId: String, timeStamp: Long) = activity.run {
        startActivityForResultWithTransition(
            ScheduleEventDetailActivity.buildIntent(
                context = activity,
                scheduleEventId = eventId,
                scheduleClassTimestamp = timeStamp
            ),
            24,
            ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    fun openPasswordReset() = activity.run {
        val clubId = resources.getInteger(R.integer.club_id)
        // When the club_id resource equals 1, nothing is appended. For example, a club_id of 7
        // yields the URL resource followed by "&preferred_club_id=7".
        val preferredClubParameter = if (clubId == 1) {
            ""
        } else {
            "&preferred_club_id=$clubId"
        }
        // The parameter starts with "&", so it is appended directly to the end of the
        // password_reset_url resource.
        val passwordResetUrl = getString(R.string.password_reset_url) + preferredClubParameter
        val title = getString(R.string.password_reset_title)
        val intent = WebPageActivity.createIntent(this, passwordResetUrl, title)
        // Opens without an animation override, unlike openWebPage, which pushes in from the right.
        startActivity(intent)
    }

    fun openTermsAndConditions() = activity.run {
        val termsAndConditionsUrl = getString(R.string.terms_and_conditions_url)
        val title = getString(R.string.terms_and_conditions_title)
        val intent = WebPageActivity.createIntent(this, termsAndConditionsUrl, title)
        startActivity(intent)
    }

    fun openPrivacyStatement() = activity.run {
        val privacyStatementUrl = getString(R.string.privacy_statement_url)
        // Delegates so that both entry points use the same privacy statement title and web page
        // screen.
        openPrivacyStatementUrl(privacyStatementUrl)
    }

    fun openPrivacyStatementUrl(privacyStatementUrl: String) = activity.run {
        val title = getString(R.string.privacy_statement)
        val intent = WebPageActivity.createIntent(this, privacyStatementUrl, title)
        startActivity(intent)
    }

    fun openCoachMembership() = activity.run {
        val intent = CoachMembershipActivity.constructIntent(this)
        // Goes through startIntent, so no transition is applied.
        startIntent(intent)
    }

    fun openProIntake() = activity.run {
        val intent = Intent(this, ProIntakeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so back from
        // the intake screen cannot return to the screen that started it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    fun openHome() = activity.run {
        // Users with coaching features land on the coach home and everyone else on the regular
        // home.
        val intent = if (userDetails.hasCoachingFeatures()) {
            Intent(this, CoachHomeActivity::class.java)
        } else {
            Intent(this, HomeActivity::class.java)
        }
        // CLEAR_TOP finishes the activities above an existing home instance in the task instead of
        // stacking a new one on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
        startActivity(intent)
    }

    fun openHomeForDate(timeStamp: Timestamp, changeDate: Boolean = false) = activity.run {
        // Always uses HomeActivity's calendar intent, without the coaching check that openHome
        // makes. changeDate is passed through to that builder.
        val intent = HomeActivity.createCalendarWidgetIntent(this, timeStamp, changeDate)
        startActivity(intent)
    }

    fun openSettings() = activity.run {
        val intent = Intent(this, SettingsActivity::class.java)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Passes null modified data, so the diary only gets a start date.
     */
    fun openDiaryOn(day: Timestamp) = openDiaryWithData(day, null)

    fun openDiaryWithData(timeStamp: Timestamp?, activitiesDataObject: DiaryModifiedActivitiesData?) = activity.run {
        val intent = Intent(this, DiaryActivity::class.java).apply {
            putExtra("extra_diary_modified_data", activitiesDataObject)
            // A null timestamp falls back to now. Either way the value is cut to the start of that
            // day and sent as epoch milliseconds.
            putExtra("extra_start_load_date", (timeStamp ?: Timestamp.now()).startOfDay().timeInMillis)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * The web sign-up page where a coach activates the selected client with the activation key.
     */
    fun showActivateCoachClientWebview(activationKey: String) {
        val intent = Intent(activity, ActivateCoachClientWebViewActivity::class.java)
        intent.putExtra("extra_activation_key", activationKey)
        // The activation key travels as a plain String extra under "extra_activation_key".
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openCheckInBarcode() {
        // Request code 4, with no animation.
        startActivityForResultWithTransition(
            Intent(activity, CheckInCheckInBarcodeCreateActivity::class.java),
            4,
            null
        )
    }

    fun openTrainingDetails(day: Timestamp, displayState: TrainingDetailsPresenter.DisplayState, trainingDetailsItems: DiaryDayItem?) = activity.run {
        val intent = Intent(activity, TrainingDetailsActivity::class.java).apply {
            putExtra("extra_timestamp", day)
            putExtra("extra_display_state", displayState)

            // The display state decides which item extra, if any, the details screen receives
            // alongside the timestamp and state.
            when (displayState) {
                TrainingDetailsPresenter.DisplayState.SINGLE -> {
                    // The caller must pass a DiarySingleActivitiesItem for SINGLE and a
                    // DiaryWorkoutItem for PLAN. Null passes the nullable cast, but any other
                    // DiaryDayItem subtype throws ClassCastException here.
                    putExtra("extra_diary_single_activities_item", trainingDetailsItems as DiarySingleActivitiesItem?)
                }
                TrainingDetailsPresenter.DisplayState.PLAN -> {
                    putExtra("extra_diary_workout_item", trainingDetailsItems as DiaryWorkoutItem?)
                }
                else -> {
                    // No Op.
                }
            }
        }
        // Both training details entry points go through the density check in
        // openTrainingDetailsWithOnboarding before the details screen appears.
        openTrainingDetailsWithOnboarding(intent)
    }

    fun openTrainingDetailsForPlan(day: Timestamp, displayState: TrainingDetailsPresenter.DisplayState, planInstanceLocalId: Long?, planInstanceRemoteId: Long?, amountOfNewActivities: Int) = activity.run {
        val intent = Intent(activity, TrainingDetailsActivity::class.java).apply {
            putExtra("extra_timestamp", day)
            putExtra("extra_display_state", displayState)
            putExtra("extra_plan_instance_local_id", planInstanceLocalId)
            putExtra("extra_plan_instance_remote_id", planInstanceRemoteId)
            // Unlike openTrainingDetails, no diary item is attached. The details screen receives
            // only the plan instance ids and the count of new activities.
            putExtra("extra_amount_of_new_activities", amountOfNewActivities)
        }
        openTrainingDetailsWithOnboarding(intent)
    }

    fun openTrainingDetailsWithOnboarding(forwardIntent: Intent) = activity.run {
        // Once a display density has been stored, the details screen opens directly with request
        // code 23.
        if (displayDensityInteractor.getStoredDisplayDensity() != null) {
            startActivityForResultWithTransition(forwardIntent, 23, ActivityTransition.PUSH_IN_FROM_RIGHT)
        } else {
            val onboardingIntent = Intent(this, TrainingDetailsOnboardingActivity::class.java).apply {
                // Without a stored density, the finished details intent is nested inside the
                // onboarding intent. The onboarding screen itself is started without a request
                // code.
                putExtra("extra_forward_intent", forwardIntent)
            }
            startTransitionActivity(onboardingIntent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    fun openFitnessProgressTracker(metricType: String) = activity.run {
        val intent = Intent(this, FitnessProgressTrackerDetailActivity::class.java)
        intent.putExtra("extra_metric_type", metricType)
        // Request code 21. navigateTo also lands here, passing its namespace as the metric type.
        startActivityForResultWithTransition(intent, 21, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    @JvmOverloads
    fun openAccountInformation(websiteUsername: String?) {
        // A null or empty websiteUsername leaves the path at "user/%s/myservices". Otherwise the
        // username is appended as an extra path segment.
        val username = if (TextUtils.isEmpty(websiteUsername)) {
            "user/%s/myservices"
        } else {
            "user/%s/myservices/$websiteUsername"
        }
        // The %s placeholder is filled with the stored profile.username_url value.
        val usernameUrl = VelratoAppBase.prefs.getString("profile.username_url")
        val userClubId = userDetails.clubId

        // For example, with "abc" stored, no website username and club 42, this gives
        // "user/abc/myservices?user_club=42".
        val formattedUrl = String.format(username, usernameUrl) + "?user_club=" + userClubId

        try {
            // Any exception from building the autologin URL or opening the browser is caught, and
            // the same path is then shown in the in-app web page.
            externalActionHandler.openInBrowser(autologinUrlGenerator.buildAutologinUrl(formattedUrl))
        } catch (exception: Exception) {
            openRedirectPage(formattedUrl, "Account Information")
        }
    }

    /**
     * Opens the autologin URL for the given redirect path in a web page.
     * @param redirectPath The path to redirect to after the autologin.
     * @param title The title of the web page screen.
     */
    fun openRedirectPage(redirectPath: String, title: String) {
        // The redirect path is first turned into an autologin URL, and the result is loaded inside
        // the app rather than in an external browser.
        openWebPage(autologinUrlGenerator.buildAutologinUrl(redirectPath), title)
    }

    fun openWebPage(url: String, title: String) = activity.run {
        val intent = WebPageActivity.createIntent(this, url, title)
        // The plain web page screen, pushed in from the right. It serves openRedirectPage and is
        // the fallback of openExternalUrl.
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    @JvmOverloads
    fun openUserProfile(userId: Int) = activity.run {
        val intent = Intent(this, UserProfileActivity::class.java).apply {
            // The id goes in as an Int extra under "extra_user_id".
            putExtra("extra_user_id", userId)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openShop(shopUrl: String) {
        try {
            var url = shopUrl
            // Without the affiliate feature, shopUrl is opened unchanged.
            if (clubFeatures.hasZallaFenAffiliateShopLink()) {
                // Only the text between the first and second "?" of the stored link is kept. If
                // the stored link has no "?", indexing [1] throws, and the catch below records it
                // without opening the shop.
                val affiliateLink = VelratoAppBase.prefs.getStringOrDefault("primary_club.neo_health_affiliate_club_shop_link", "").split("?")[1]
                // For example, an affiliate part of "ref=1" turns "item" into "item?ref=1" and
                // "item?a=2" into "item?a=2&ref=1".
                url = if (url.contains("?")) {
                    url + "&" + affiliateLink
                } else {
                    url + "?" + affiliateLink
                }
            }
            // Any failure, including one from openUrl, is recorded through Logger and is not shown
            // to the user.
            externalActionHandler.openUrl(url)
        } catch (exception: Exception) {
            Logger.recordThrowable(exception)
        }
    }

    fun openTrainingSettings() = activity.run {
        val intent = Intent(activity, TrainingSettingsActivity::class.java)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openCoachingAccess(loggedMessage: String?, enableGoogleSmartLock: Boolean) = activity.run {
        // Writes false to the dev.force_cma_access_screen preference on every call, before either
        // access screen is chosen.
        VelratoAppBase.prefs.putBoolean("dev.force_cma_access_screen", false)

        // Coaching users get the coaching access screen with the smart lock option. Others get the
        // CMA access screen, which receives only the logged message.
        val intent = if (userDetails.hasCoachingFeatures()) {
            Intent(activity, CoachingAccessActivity::class.java).apply {
                putExtra("extra_logged_message", loggedMessage)
                putExtra("extra_use_google_smart_lock", enableGoogleSmartLock)
            }
        } else {
            Intent(activity, CmaAccessActivity::class.java).apply {
                putExtra("extra_logged_message", loggedMessage)
            }
        }
        // Assigning flags replaces any set before, leaving only NEW_TASK and CLEAR_TASK on this intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun openProFeatures(proMessage: Int?) = activity.run {
        // Logged-in users go to the become-pro screen, and proMessage is not passed to it.
        if (userDetails.isLoggedIn) {
            val becomeProIntent = Intent(activity, BecomeProPlatformActivity::class.java)
            startTransitionActivity(becomeProIntent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        } else {
            val proFeaturesIntent = Intent(activity, ProFeaturesActivity::class.java)
            // The nullable Int is put under "pro_message", and the screen fades in instead of
            // pushing from the right.
            proFeaturesIntent.putExtra("pro_message", proMessage)
            startActivity(proFeaturesIntent)
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    fun openGroupOverview() = activity.run {
        val intent = Intent(activity, GroupOverviewActivity::class.java)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    @JvmOverloads
    fun openClubFinder(serviceIds: ArrayList<String> = arrayListOf()) = activity.run {
        val intent = Intent(this, ClubFinderActivity::class.java)
        // With the default empty list the extra is still present, so the finder always finds a
        // list under "extra_services".
        intent.putExtra("extra_services", serviceIds)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openStreamItemDetail(streamItem: StreamItem) = activity.run {
        val socialUpdate = streamItem.socialUpdate
        // Updates derived from a message open as MESSAGE entities. All others open as
        // SOCIAL_UPDATE.
        val entityType = if (socialUpdate.isDerivedFromMessage) StreamItem.Type.MESSAGE else StreamItem.Type.SOCIAL_UPDATE
        val entityId = socialUpdate.remoteId

        val intent = Intent(activity, StreamItemDetailActivity::class.java).apply {
            putExtra("extra_entity_type", entityType)
            putExtra("extra_entity_id", entityId)
            // The whole stream item is also serialized with Gson, next to its type and remote id.
            putExtra("extra_entity_json", Gson().toJson(streamItem))
        }
        // Request code 17, with no animation.
        startActivityForResultWithTransition(intent, 17, null)
    }

    fun openClubSwitcher() = activity.run {
        val intent = Intent(activity, ClubSwitcherActivity::class.java)

        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openGroupDetail(groupId: Int) = activity.run {
        val intent = Intent(this, GroupDetailActivity::class.java).apply {
            putExtra("extra_group_id", groupId)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openSocialSearch(showOnlyGroupsAllowedToPost: Boolean, startedForResult: Boolean) = activity.run {
        // The search always opens on the group tab.
        val tabPosition = SocialSearchType.GROUP
        val intent = Intent(this, SocialSearchActivity::class.java).apply {
            putExtra("extra_selected_tab", tabPosition)
            putExtra("extra_is_started_for_result", startedForResult)
            putExtra("extra_show_only_groups_allowed_to_post", showOnlyGroupsAllowedToPost)
        }
        if (startedForResult) {
            // Request code 8 is shared with openSearchUsers, so both searches return under the
            // same code.
            startActivityForResultWithTransition(intent, 8, ActivityTransition.PUSH_IN_FROM_RIGHT)
        } else {
            startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    fun openSearchUsers(returnUserAsResult: Boolean) = activity.run {
        val intent = Intent(this, SearchUsersActivity::class.java).apply {
            putExtra("extra_return_user_as_result", returnUserAsResult)
        }
        // The screen is started for a result only when it should return the picked user. Otherwise
        // it is a plain push.
        if (returnUserAsResult) {
            startActivityForResultWithTransition(intent, 8, ActivityTransition.PUSH_IN_FROM_RIGHT)
        } else {
            startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    fun openChallengeOverview(prefilledQuery: String?) = activity.run {
        val intent = Intent(this, ChallengeOverviewActivity::class.java)
        intent.putExtra("extra_prefilled_query", prefilledQuery)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openWorkoutOverview(startDay: Timestamp, prefilledQuery: String?) = activity.run {
        val intent = Intent(this, WorkoutOverviewActivity::class.java).apply {
            // Raw epoch milliseconds of startDay are sent, without the noon() step that
            // openWorkoutDetail applies.
            putExtra("extra_selected_date", startDay.timeInMillis)
            putExtra("extra_prefilled_query", prefilledQuery)
        }
        startActivityForResultWithTransition(intent, 22, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openCoachDetail(
        coachProfile: CoachProfile,
        isReloadCoachProfile: Boolean,
        activityOptionsCompat: ActivityOptionsCompat?,
        assignedCoachesIds: ArrayList<Long>
    ) = activity.run {
        val intent = Intent(activity, CoachDetailActivity::class.java).apply {
            // Both the coach's user id and the whole profile are sent, together with the flag that
            // tells the detail screen whether to reload the profile.
            putExtra("extra_coach_id", coachProfile.userId)
            putExtra("extra_coach_profile", coachProfile)
            putExtra("extra_reload_coach_profile", isReloadCoachProfile)
            putExtra("extra_connected_coach_ids", assignedCoachesIds)
        }
        // Caller-supplied options, for example a shared-element scene transition, are passed as a
        // bundle. The overridePendingTransition(0, 0) that follows removes the default window
        // animation for this start.
        if (activityOptionsCompat != null) {
            activity.startActivity(intent, activityOptionsCompat.toBundle())
            activity.overridePendingTransition(0, 0)
        } else {
            startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    fun openClubDetail(employmentItem: ClubDetailItem) = activity.run {
        val intent = Intent(this, ClubDetailActivity::class.java).apply {
            // The ClubDetailItem is stored under the "extra_club_id" key, and the screen is told
            // it was opened from the club switcher.
            putExtra("extra_club_id", employmentItem)
            putExtra("extra_is_from_club_switcher", true)
        }
        startActivityForResultWithTransition(intent, 24, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openNewClubDetail() = activity.run {
        val intent = Intent(this, ClubDetailActivity::class.java).apply {
            // A bare null matches several putExtra overloads. The Serializable? cast selects one,
            // so the key is present with a null value, which openClubDetail never sends.
            putExtra("extra_club_id", null as Serializable?)
            putExtra("extra_is_from_club_switcher", false)
        }

        startActivityForResultWithTransition(intent, 24, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openAccountSettings() = activity.run {
        val intent = Intent(activity, AccountSettingsActivity::class.java)
        // Request code 18.
        startActivityForResultWithTransition(intent, 18, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openImageZoom(imageId: String) = activity.run {
        val intent = Intent(this, ImageZoomActivity::class.java).apply {
            putExtra("extra_image_id", imageId)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openWorkoutHistory() = activity.run {
        val intent = Intent(this, WorkoutHistoryActivity::class.java)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openQrCapture(startDate: Timestamp) = activity.run {
        val intent = Intent(this, QrCaptureActivity::class.java)
        intent.putExtra("extra_timestamp", startDate)
        // The start date goes in as a Timestamp. Request code 5, with no animation.
        startActivityForResultWithTransition(intent, 5, null)
    }

    fun openComposePost() {
        val initialIntent = Intent(activity, ComposePostActivity::class.java).apply {
            // Always composes a post as the user's own, with request code 9 and no animation.
            putExtra("extra_type", ComposePostActivity.Type.OWN_USER)
        }
        startActivityForResultWithTransition(initialIntent, 9, null)
    }

    fun openActivityInstructions(activityDefinition: ActivityDefinition) = activity.run {
        val intent = Intent(activity, ActivityInstructionsActivity::class.java).apply {
            putExtra("extra_activity_definition", activityDefinition)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openWorkoutEditor(
        workoutRemoteId: Long,
        startDay: Timestamp,
        highlightedDifficulty: Difficulty? = null,
        highlightedGoal: Goal? = null,
        showIntroDialog: Boolean = false,
        activeOnboardingTooltip: Int = 0
    ) {
        val intent = Intent(activity, WorkoutEditorActivity::class.java).apply {
            // Remote id, the noon of startDay in milliseconds, and the optional highlighted
            // difficulty and goal travel together in one parameters object.
            putExtra(
                "extra_construction_parameters",
                WorkoutEditorConstructionParameters(workoutRemoteId, startDay.noon().timeInMillis, highlightedDifficulty, highlightedGoal)
            )
            putExtra("extra_is_new_workout", showIntroDialog)
            // The tooltip index defaults to 0 and is sent under "extra_opening_message";
            // showIntroDialog is sent under "extra_is_new_workout".
            putExtra("extra_opening_message", activeOnboardingTooltip)
        }
        // Request code 16, with no animation.
        startActivityForResultWithTransition(intent, 16, null)
    }

    /**
     * The video workout feature's own navigator builds and starts the detail screen.
     */
    fun openVideoWorkoutDetail(config: VideoWorkoutDetailActivity.Config) = videoWorkoutNavigator.navigateToDetail(config)

    fun openVideoWorkoutOverview(config: VideoWorkoutOverviewActivity.Config) {
        val navigator = videoWorkoutNavigator
        // Uses the video navigator's activity rather than this class's field, and starts without a
        // transition.
        val intent = Intent(navigator.activity, VideoWorkoutOverviewActivity::class.java)
        intent.putExtra("extra_flow_data", config)
        navigator.activity.startActivity(intent)
    }

    fun openDevSettings() = activity.run {
        val intent = Intent(activity, DevSettingsActivity::class.java)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openChallengeDetail(challenge: Challenge) = activity.run {
        val intent = Intent(activity, ChallengeDetailActivity::class.java).apply {
            // Both the remote id and the whole challenge object are sent.
            putExtra("extra_challenge_id", challenge.remoteId)
            putExtra("extra_challenge", challenge)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openAchievement(achievementId: Long) = activity.run {
        val intent = Intent(this, AchievementActivity::class.java).apply {
            putExtra("extra_achievement_id", achievementId)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openYoutubeVideo(youtubeId: String) = activity.run {
        val intent = Intent(this, YoutubeVideoActivity::class.java).apply {
            putExtra("extra_video_id", youtubeId)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Streams a Vimeo video from its resolved stream [videoUrl], showing [videoTitle] in the
     * toolbar.
     */
    fun playVimeoVideo(videoUrl: String, videoTitle: String) = activity.run {
        startTransitionActivity(
            StreamingVideoActivity.createIntent(this, videoUrl, videoTitle),
            ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    fun openProgressOverview() = activity.run {
        val intent = Intent(activity, ProgressOverviewActivity::class.java).apply {
            // The overview is told not to start on body composition.
            putExtra("extra_show_body_composition_on_start", false)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openCoachClientDetail(clearActivityBackStack: Boolean, showClientInvitationDialog: Boolean) = activity.run {
        val intent = Intent(activity, CoachClientDetailActivity::class.java).apply {
            putExtra("show_client_invitation_dialog", showClientInvitationDialog)
        }
        // CLEAR_TOP replaces all earlier flags. If a client detail instance already exists in the
        // task, the screens above it are finished; otherwise it simply starts, without the push
        // animation.
        if (clearActivityBackStack) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    // ICoachNavigator: the selected-client widgets switch clients through this screen.
    override fun openSelectCoachClient() = activity.run {
        val intent = Intent(this, SelectCoachClientActivity::class.java)
        // Request code 14, with no animation. The selected client comes back through
        // onActivityResult.
        startActivityForResultWithTransition(intent, 14, null)
    }

    fun openConnectionOverview() = activity.run {
        val intent = Intent(activity, ConnectionOverviewActivity::class.java)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openZallaFenDeviceSettings(device: ZallaFenDevice) {
        // Go and Pulse have their own settings screens, while Onyx and Onyx SE share one. A device
        // of any other type matches no branch, so nothing is started.
        when (device) {
            is ZallaFenGo -> {
                val intent = Intent(activity, ZallaFenGoSettingsActivity::class.java)
                startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            is ZallaFenPulse -> {
                val intent = Intent(activity, ZallaFenPulseSettingsActivity::class.java)
                startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            is ZallaFenOnyx -> {
                openZallaFenOnyxSettings()
            }
            is ZallaFenOnyxSe -> {
                openZallaFenOnyxSettings()
            }
        }
    }

    fun openZallaFenOnyxSettings() = activity.run {
        val intent = Intent(activity, ZallaFenOnyxSettingsActivity::class.java)
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openZallaFenOnyxMeasurement(measurement: ZallaFenOnyxMeasurement) = activity.run {
        val gson = Gson()
        val intent = Intent(activity, ZallaFenOnyxMeasurementActivity::class.java).apply {
            // The measurement travels as a Gson JSON string rather than as a parcelable object.
            putExtra("extra_measurement", gson.toJson(measurement))
            // With CLEAR_TOP and SINGLE_TOP, an existing measurement screen in the task is reused
            // and receives the intent through onNewIntent, instead of a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun openCoachProfileEditor(profile: CoachProfile?) = activity.run {
        val intent = Intent(activity, CoachProfileEditorActivity::class.java)
        // A null profile leaves the extra absent.
        if (profile != null) {
            // The profile is passed as JSON.
            val serializedProfile = Gson().toJson(profile).toString()
            intent.putExtra("extra_coach_profile", serializedProfile)
        }
        // Calls the Activity's own startActivityForResult with request code 12, so no transition
        // is applied.
        startActivityForResult(intent, 12)
    }

    fun openAddClient(contactDetails: ContactRetriever.ContactDetails?) = activity.run {
        val intent = Intent(this, AddClientActivity::class.java)
        // Without contact details the extra is left out entirely, rather than put in as null.
        if (contactDetails != null) {
            intent.putExtra("extra_contact_details", contactDetails)
        }
        startActivity(intent)
    }

    // IProgressNavigator, ICoachNavigator: leave the current screen as the back button would.
    override fun goBack() {
        // Delegates to the Activity's back handling, so anything it overrides on back, such as
        // closing a drawer first, still runs.
        activity.onBackPressed()
    }

    // IProgressNavigator: the namespace names the progress metric to show.
    override fun navigateTo(namespace: String) {
        // Shows the tracker for that metric, with request code 21.
        openFitnessProgressTracker(namespace)
    }

    // IProgressNavigator: the progress card's "show all" action opens the progress overview.
    override fun openProgressTracker() {
        openProgressOverview()
    }

    // IProNavigator
    override fun openPro(proFeatureId: Int?) {
        openProFeatures(proFeatureId)
    }

    // IConnectionDevicesNavigator
    override fun close() {
        // Finishes the current screen with its normal exit animation, unlike closeActivity, which
        // removes it.
        finishActivity()
    }

    // Opens the device connection screens (the steps habit's "connect a device" call to action).
    override fun navigateToConnectionDevices() {
        openConnectionOverview()
    }

    // ICoachNavigator: both the coach finder and the coach template open on the coach overview.
    override fun navigate(showFindCoach: Boolean, startOnProgram: Boolean) {
        // Both flags are passed in, and the coach overview is opened with the push animation.
        startTransitionActivity(Intent(activity, CoachOverviewActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    // Starts the given intent from the current activity
    fun startIntent(intent: Intent) {
        activity.startActivity(intent)
    }

    fun finishActivity() {
        activity.finish()
    }

    fun openExternalUrl(url: String, title: String) {
        try {
            // An exception from the external browser falls back to the in-app web page with the
            // given title.
            externalActionHandler.openInBrowser(url)
        } catch (exception: Exception) {
            openWebPage(url, title)
        }
    }

    /**
     * Shared helper for screens that return no result.
     */
    fun startTransitionActivity(intent: Intent, transition: ActivityTransition?) {
        activity.startActivity(intent)
        // overridePendingTransition only affects the start just made, so it has to follow
        // startActivity directly. A null transition leaves the system default in place.
        transition?.let { activity.overridePendingTransition(transition.enterAnim, transition.exitAnim) }
    }

    /**
     * Opens the result screen of a finished heart rate measurement as a draft the user can still
     * save; its result comes back under request code 3.
     */
    fun navigateToHeartRateMeasureResultWithDraftData(data: HeartRateMeasurementDraftData) {
        val intent = Intent(activity, HeartRateMeasurementActivity::class.java).apply {
            // The draft flag and every measurement value below travel as separate extras under the
            // activity's own key constants.
            putExtra(HeartRateMeasurementActivity.EXTRA_IS_DRAFT, true)
            // The local activity id is added only when present, so the receiver sees the key
            // missing rather than a null value.
            data.activityLocalId?.let { putExtra(HeartRateMeasurementActivity.EXTRA_ACTIVITY_LOCAL_ID, it) }
            putExtra(HeartRateMeasurementActivity.EXTRA_ACTIVITY_DEFINITION_REMOTE_ID, data.activityDefinitionId)
            putExtra(HeartRateMeasurementActivity.EXTRA_DURATION, data.durationSeconds)
            putExtra(HeartRateMeasurementActivity.EXTRA_HEART_RATE_VALUES, data.heartRateValuesAsJson)
            putExtra(HeartRateMeasurementActivity.EXTRA_DEVICE_MODEL, data.deviceModel)
        }
        startActivityForResultWithTransition(intent, 3, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Shared helper for screens whose result matters. The request code identifies the result in
     * the injected Activity's onActivityResult.
     */
    fun startActivityForResultWithTransition(intent: Intent, requestCode: Int, animation: ActivityTransition?) {
        activity.run {
            startActivityForResult(intent, requestCode)
            // As in startTransitionActivity, the animation must be set right after the start call,
            // and null keeps the default transition.
            animation?.let { overridePendingTransition(animation.enterAnim, animation.exitAnim) }
        }
    }
}
