/*
 * Routes an incoming Uri to a screen or action. Full http(s) links go to handleWebUrl. Every other
 * link first needs a subscribed user and then a path under /fitness, and a single when chooses the
 * branch by prefix. Because the when takes the first prefix that matches, longer paths are listed
 * before their parents, such as /fitness/club/schedule before /fitness/club and
 * /fitness/app/appaudio/virtual_cycling before /fitness/app. Several branches read the last path
 * segment as a numeric id; when it does not parse they open an overview, the user's own item or
 * only log it.
 */
package velrato.android.virtuagym.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink.DeeplinkCallback
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DeeplinkHandler @Inject constructor() {

    companion object {
        /**
         * A uri matches when its path starts with any entry, so "/fitness/group/17" matches
         * "/fitness/group", and "/fitness/club" alone already covers every club sub-path listed
         * after it.
         */
        val deeplinkPaths = listOf(
                "/fitness/achievement",
                "/fitness/activity/date",
                "/fitness/activity/today",
                "/fitness/activity/search",
                "/fitness/app",
                "/fitness/app/food",
                "/fitness/app/appaudio",
                "/fitness/app/appaudio/virtual_cycling",
                "/fitness/becomepro",
                "/fitness/calendar",
                "/fitness/calendar/month",
                "/fitness/challenge",
                "/fitness/club",
                "/fitness/club/finder",
                "/fitness/club/schedule",
                "/fitness/club/appointment_schedule",
                "/fitness/club/openinghours",
                "/fitness/club/portalgroup",
                "/fitness/club/barcode",
                "/fitness/fitness-on-demand",
                "/fitness/group",
                "/fitness/message",
                "/fitness/myservices",
                "/fitness/mydevices",
                "/fitness/progresstracker",
                "/fitness/qrscanner",
                "/fitness/settings",
                "/fitness/user",
                "/fitness/workout",
                "/fitness/writepost",
                "/fitness/solranix",
                "/fitness/club/qrcheckin",
                "/fitness/club/qrcheckin/club_member_id"
        )

        /**
         * True when the uri's path is one of the app's deeplink paths (or lies below one).
         */
        fun isDeeplink(uri: Uri): Boolean {
            // A uri with no path part gives false instead of being tested against the list.
            val path = uri.path ?: return false
            // This is plain string prefix matching with no segment boundary, so "/fitness/groupx"
            // also counts as a deeplink through "/fitness/group".
            return deeplinkPaths.any { path.startsWith(it) }
        }
    }

    /**
     * Every collaborator below is field-injected and lateinit, so calling either handler before
     * injection has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var foodAppNavigator: FoodAppNavigator

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var deeplinkBus: DeeplinkBus
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubRepository: ClubRepository

    /**
     * Opens the video workout overview at the current time for the given content type. The fourth
     * Config argument is true only for CLUB_VIDEO, and the other fixed arguments are the same for
     * both tabs.
     */
    fun openVideoWorkoutOverview(type: VideoWorkoutContentType) {
        navigator.openVideoWorkoutOverview(
                VideoWorkoutOverviewActivity.Config(
                        type,
                        null,
                        Timestamp.now(),
                        type === VideoWorkoutContentType.CLUB_VIDEO,
                        false
                )
        )
    }

    /**
     * title is read only on the http(s) path, where handleWebUrl may use it as the page title.
     * Every other link ignores it.
     */
    fun handleDeepLink(uri: Uri, title: String? = null) {
        Logger.logWithTag("handleDeepLink: $uri", null)

        val uriPath = uri.path
        val fullUrlPath = uri.toString()

        // Web links are dispatched before the subscription check, so for them only handleWebUrl's
        // own check applies, and that check covers only the gymplatform host.
        if (fullUrlPath.startsWith("http://") || fullUrlPath.startsWith("https://") ) {
            handleWebUrl(uri.toString(), title)
            return
        }

        // Every non-web deeplink needs a subscribed user. Otherwise the coaching access screen
        // opens with the login-required message and routing stops here.
        if (!userDetails.isSubscribed) {
            navigator.openCoachingAccess(context.getString(R.string.login_required_message), true)
            return
        }

        // Null, empty or non-/fitness paths, and /fitness paths that no branch below matches, are
        // ignored without any feedback.
        if (!uriPath.isNullOrEmpty() && uriPath.startsWith("/fitness")) {

            when {
                uriPath.startsWith("/fitness/progresstracker") -> {
                    val lastPath = uri.lastPathSegment
                    // Bare /fitness/progresstracker ends in "progresstracker" and opens the
                    // overview. For "/fitness/progresstracker/weight", "weight" is passed to
                    // openFitnessProgressTracker.
                    if ("progresstracker" != lastPath) {
                        navigator.openFitnessProgressTracker(lastPath!!)
                    } else {
                        navigator.openProgressOverview()
                    }
                }

                uriPath.startsWith("/fitness/workout") -> {
                    val planIdString = uri.lastPathSegment
                    try {
                        // The repository is built and injected by hand here rather than supplied
                        // by the constructor. The plan found is handed to DeeplinkCallback with 0
                        // as its second argument, and lookup errors are only logged.
                        PlanDefinitionRepository().apply {
                            Injector.getApplicationComponent().injectPlanDefinitionRepository(this)
                            // toLong runs before subscribe, so a non-numeric segment such as
                            // "workout" from bare /fitness/workout throws before any lookup and
                            // lands in the catch below.
                            findByPlanId(planIdString!!.toLong()).subscribe(DeeplinkCallback(this@DeeplinkHandler, 0), OnErrorLogException())
                        }
                    } catch (exception: NumberFormatException) {
                        // Invalid input (planIdString is not an integer): open workout plan overview
                        navigator.openWorkoutOverview(Timestamp.now(), null)
                    }
                }

                uriPath.startsWith("/fitness/writepost") -> {
                    navigator.openComposePost()
                }

                uriPath.startsWith("/fitness/group") -> {
                    val path = uri.lastPathSegment
                    try {
                        // "/fitness/group/17" opens group 17. Bare /fitness/group has the last
                        // segment "group", which fails to parse and opens the group overview
                        // instead.
                        val groupId = path!!.toInt()
                        navigator.openGroupDetail(groupId)
                    } catch (exception: NumberFormatException) {
                        // Invalid input (path is not an integer): open group overview
                        navigator.openGroupOverview()
                    }
                }

                uriPath.startsWith("/fitness/challenge") -> {
                    val path = uri.lastPathSegment

                    try {
                        // The id is parsed as an Int and widened to Long for the extra, so ids
                        // beyond Int range fall back to the challenge overview.
                        val challengeId = path!!.toInt()
                        navigator.startTransitionActivity(
                                Intent(navigator.activity, ChallengeDetailActivity::class.java).apply {
                                    putExtra("extra_challenge_id", challengeId.toLong())
                                },
                                ActivityTransition.PUSH_IN_FROM_RIGHT
                        )
                    } catch (exception: NumberFormatException) {
                        // Invalid input (path is not an integer): open challenges overview
                        navigator.openChallengeOverview(null)
                    }
                }

                uriPath.startsWith("/fitness/user") -> {
                    // For non-fitness clubs the link does nothing at all.
                    if (!clubFeatures.isNonFitnessClub()) {
                        val userIdString = uri.lastPathSegment
                        try {
                            navigator.openUserProfile(userIdString!!.toInt())
                        } catch (exception: NumberFormatException) {
                            // A non-numeric segment, including "user" from bare /fitness/user,
                            // opens the current user's own profile.
                            navigator.openUserProfile(navigator.userDetails.userId)
                        }
                    }
                }

                uriPath.startsWith("/fitness/becomepro") -> {
                    navigator.openProFeatures(null)
                }

                uriPath.startsWith("/fitness/activity/today") -> {
                    navigator.openHomeForDate(Timestamp.now(), false)
                }

                uriPath.startsWith("/fitness/activity/search") -> {
                    // q is optional. When it is absent the browser opens with a null keyword.
                    val keyword = uri.getQueryParameter("q")
                    val builder = ActivityFlowConfig.Builder()
                    builder.withPlannedFor(Timestamp.now())
                    builder.allowsDistance = true
                    val config = builder.build()
                    navigator.openActivityBrowser(config, keyword)
                }

                uriPath.startsWith("/fitness/activity/date") -> {
                    val dateString = uri.lastPathSegment
                    // Only a yyyy-MM-dd last segment parses. Locale.ENGLISH keeps parsing the same
                    // on every device locale.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

                    val date = try {
                        dateFormat.parse(dateString!!)!!
                    } catch (exception: ParseException) {
                        // An unparseable segment is recorded, and the home screen opens for the
                        // current moment instead.
                        Logger.recordThrowable(exception)
                        Date()
                    }

                    val timestamp = Timestamp.fromMillis(date.time)
                    navigator.openHomeForDate(timestamp, false)
                }

                uriPath.startsWith("/fitness/club/finder") -> {
                    // The shared preference overrides the resource default. When the result is
                    // false the link does nothing.
                    val isClubFinderEnabled = VelratoAppBase.prefs.getBoolean(
                            "feature.enable_club_picker",
                            context.resources.getBoolean(R.bool.feature_enable_club_finder_default)
                    )
                    if (isClubFinderEnabled) {
                        // contains matches "service" anywhere in the path, not only as its own
                        // segment.
                        if (uriPath.contains("service")) {
                            val serviceIdString = uri.lastPathSegment
                            // The comma list may carry spaces around commas: a last segment of "3,
                            // 7,9" yields ["3", "7", "9"].
                            val serviceIds = serviceIdString!!.split(Regex("\\s*,\\s*"))
                            navigator.openClubFinder(ArrayList(serviceIds))
                        } else {
                            navigator.openClubFinder(arrayListOf())
                        }
                    }
                }

                uriPath.startsWith("/fitness/club/openinghours") -> {
                    navigator.openNewClubDetail()
                }

                uriPath.startsWith("/fitness/club/portalgroup") -> {
                    // The user's club is looked up and handed to DeeplinkCallback with 1 as its
                    // second argument. Errors are only logged.
                    clubRepository
                        .getClubById(userDetails.clubId)
                        .subscribe(DeeplinkCallback(this, 1), OnErrorLogException())
                }

                uriPath.startsWith("/fitness/club/schedule") -> {
                    val lastPath = uri.lastPathSegment
                    val queryParams = uri.query

                    // A last segment other than "schedule" is read as one event type id:
                    // "/fitness/club/schedule/12" filters on type 12.
                    if ("schedule" != lastPath) {
                        val filterModel = ScheduleFilterModel(null)
                        try {
                            filterModel.eventTypeIds = listOf(lastPath!!.toLong())
                        } catch (th: Throwable) {
                            Logger.logMessage("Can't parse deeplink in club : ${VelratoAppBase.prefs.getPrimaryClubId()} : $uri")
                        }
                        navigator.openScheduleWithFilter(filterModel, Timestamp.now())
                    } else {
                        // Bare /fitness/club/schedule passes the raw query string, which may be
                        // null, to the filter model.
                        val filterModel = ScheduleFilterModel(queryParams)
                        navigator.openScheduleWithFilter(filterModel, Timestamp.now())
                    }
                }

                uriPath.startsWith("/fitness/club/appointment_schedule") -> {
                    val clubId = navigator.userDetails.clubId
                    // The appointment schedule is a web view reached through an autologin URL that
                    // carries the user's club id as pref_club.
                    val url = navigator.autologinUrlGenerator.buildAutologinUrl("/web-view/schedule?pref_club=$clubId")
                    val title = navigator.activity.getString(R.string.appointment_schedule)
                    navigator.startTransitionActivity(WebPageActivity.createIntent(navigator.activity, url, title, false, false, true), ActivityTransition.PUSH_IN_FROM_RIGHT)
                }

                uriPath.startsWith("/fitness/club/barcode") -> {
                    navigator.startTransitionActivity(Intent(navigator.activity, CheckInBarcodesActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
                }

                uriPath.startsWith("/fitness/club/qrcheckin") -> {
                    // Only the /fitness/club/qrcheckin/club_member_id variant sets the member-id
                    // flag for the generator.
                    val useMemberId = uriPath.contains("club_member_id")
                    // The size defaults to 100 when the parameter is missing or empty, or when it
                    // is not an integer: "?size=abc" gives 100 and "?size=250" gives 250.
                    val sizeParameter = if (uri.getQueryParameter("size") != null && uri.getQueryParameter("size")!!.isNotEmpty()) {
                        try {
                            uri.getQueryParameter("size")!!.toInt()
                        } catch (e: NumberFormatException) {
                            100
                        }
                    } else {
                        100
                    }

                    val intent = Intent(navigator.activity, QrCodeGeneratorActivity::class.java)
                    intent.putExtra("use_club_member_id", useMemberId)
                    intent.putExtra("qr_code_size", sizeParameter)
                    // This uses plain startActivity, so no ActivityTransition is applied, unlike
                    // the neighbouring branches.
                    navigator.activity.startActivity(intent)
                }

                // This branch catches club paths not matched above. A path that neither ends in
                // "club" nor contains "schedule" does nothing.
                uriPath.startsWith("/fitness/club") -> {
                    val lastPath = uri.lastPathSegment
                    if (lastPath == "club") {
                        navigator.openNewClubDetail()
                    } else if (uriPath.contains("schedule")) {
                        // The segment right after "club" overrides the club id when it parses. For
                        // "/fitness/club/42/schedule/abc", the segment "42" follows "club", so
                        // openScheduleEvent("abc", 42) runs. A non-numeric segment keeps the
                        // user's own club.
                        var clubId = userDetails.clubId //user's current club if current one isn't provided in link
                        var previous = ""
                        uri.pathSegments.forEach { current ->
                            if (previous == "club") {
                                try {
                                    clubId = current.toLong()
                                } catch (th: NumberFormatException) {
                                }
                            }
                            previous = current
                        }
                        navigator.openScheduleEvent(lastPath!!, clubId)
                    }
                }

                // These four app branches run from the most specific prefix to /fitness/app, so
                // each sub-path reaches its own handler first.
                uriPath.startsWith("/fitness/app/food") -> {
                    foodAppNavigator.switchToFoodApp()
                }
                uriPath.startsWith("/fitness/app/appaudio/virtual_cycling") -> {
                    // The event carries null. Being a PublishSubject, only subscribers present at
                    // this moment receive it.
                    deeplinkBus.send(DeeplinkBus.virtualCyclingEvents, null)
                }
                uriPath.startsWith("/fitness/app/appaudio") -> {
                    // Opens a fixed package name instead of reading the id from the link.
                    externalActionHandler.openApp("com.myeentertainment.appaudio")
                }
                uriPath.startsWith("/fitness/app") -> {
                    val appId = uri.lastPathSegment
                    // The last segment is taken as the app id, so bare /fitness/app passes "app".
                    externalActionHandler.openApp(appId!!)
                }

                uriPath.startsWith("/fitness/calendar/month") -> {
                    // The month variant differs from /fitness/calendar only in the true flag
                    // passed here.
                    navigator.openHomeForDate(Timestamp.now(), true)
                }

                uriPath.startsWith("/fitness/calendar") -> {
                    navigator.openHomeForDate(Timestamp.now(), false)
                }

                uriPath.startsWith("/fitness/myservices") -> {
                    val accountPath = uri.lastPathSegment
                    // A sub-path such as "/fitness/myservices/x" passes "x". Bare
                    // /fitness/myservices passes null.
                    if (accountPath != "myservices") {
                        navigator.openAccountInformation(accountPath)
                    } else {
                        navigator.openAccountInformation(null)
                    }
                }

                uriPath.startsWith("/fitness/mydevices") -> {
                    navigator.openConnectionOverview()
                }

                uriPath.startsWith("/fitness/qrscanner") -> {
                    navigator.openQrCapture(Timestamp.now())
                }

                uriPath.startsWith("/fitness/message") -> {
                    val messageIdString = uri.lastPathSegment
                    try {
                        // A numeric id opens that message's stream item detail. A non-numeric id
                        // only records the exception, and no screen opens.
                        val messageId = messageIdString!!.toInt()
                        navigator.startTransitionActivity(Intent(navigator.activity, StreamItemDetailActivity::class.java).apply {
                            putExtra("extra_entity_type", StreamItem.Type.MESSAGE)
                            putExtra("extra_entity_id", messageId)
                        }, ActivityTransition.PUSH_IN_FROM_RIGHT)
                    } catch (exception: NumberFormatException) {
                        // Invalid input (messageIdString is not a number): only log it
                        Logger.recordThrowable(exception)
                    }
                }

                uriPath.startsWith("/fitness/achievement") -> {
                    // Record ID is optional
                    val path = uri.lastPathSegment
                    try {
                        // The record id is optional. When it is missing or non-numeric, the
                        // exception is recorded and achievement 0 opens.
                        val id = path!!.toInt()
                        navigator.openAchievement(id.toLong())
                    } catch (exception: NumberFormatException) {
                        Logger.recordThrowable(exception)
                        navigator.openAchievement(0L)
                    }
                }

                uriPath.startsWith("/fitness/meraki/wifi") -> {
                    // Emits a null-valued wifi event to current subscribers of the shared subject.
                    // No screen is opened here.
                    deeplinkBus.send(DeeplinkBus.wifiEvents, null)
                }

                uriPath.startsWith("/fitness/settings") -> {
                    navigator.openSettings()
                }

                // Video Workout Overview on Demand Tab
                uriPath.startsWith("/fitness/fitness-on-demand") -> {
                    // The on-demand tab passes VOD_VIDEO and the club tab below passes CLUB_VIDEO,
                    // which also flips the CLUB_VIDEO flag in openVideoWorkoutOverview.
                    openVideoWorkoutOverview(VideoWorkoutContentType.VOD_VIDEO)
                }

                // Video Workout Overview CLUB Tab
                uriPath.startsWith("/fitness/video-workouts") -> {
                    openVideoWorkoutOverview(VideoWorkoutContentType.CLUB_VIDEO)
                }

                // Open Coach Finder
                uriPath.startsWith("/fitness/solranix") -> {
                    navigator.startTransitionActivity(Intent(navigator.activity, CoachOverviewActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
            }
        }
    }

    /**
     * Picks how an http(s) URL opens. Gymplatform links become in-app group or redirect screens,
     * the other listed host gets a fixed-title web page, and any other URL goes to the browser, a
     * custom tab or the in-app page, depending on its query flags and scheme.
     */
    fun handleWebUrl(fullUrl: String, title: String?) {
        val uri = Uri.parse(fullUrl)
        // The caller's title, or the generic website string when it is null or empty, is used only
        // by the final openExternalUrl call.
        val linkTitle = if (title.isNullOrEmpty()) {
            context.getString(R.string.website)
        } else {
            title
        }

        // The host is asserted non-null, so a URL without a host throws here.
        val urlHost = uri.host!!

        // contains also accepts subdomains and any host that merely includes this text. Only these
        // links need a subscribed user.
        if (urlHost.contains("gymplatform.example")) {
            if (!userDetails.isSubscribed) {
                navigator.openCoachingAccess(context.getString(R.string.login_required_message), true)
                return
            }
            val urlPath = uri.path!!
            // Is /groupid/ in the url path? then open group detail activity
            if (urlPath.contains("/groupid/")) {
                // Everything after "/groupid/" is parsed again: "/a/groupid/55/feed" leaves
                // "55/feed", whose first segment "55" opens group 55.
                val flavors = urlPath.split("/groupid/")
                val groupUri = Uri.parse(flavors[1])
                try {
                    // With no segment after "/groupid/", the empty default fails toInt and the
                    // group overview opens.
                    val groupId = groupUri.pathSegments.getOrElse(0) { "" }.toInt()
                    navigator.openGroupDetail(groupId)
                } catch (exception: NumberFormatException) {
                    // Invalid input (path is not an integer): open group overview
                    navigator.openGroupOverview()
                }
            }
            // Otherwise open a redirect page
            else {
                // Only the path goes to the redirect page, always with the generic website title,
                // not the caller's title.
                navigator.openRedirectPage(urlPath, context.getString(R.string.website))
            }
        } else {
            if (urlHost.contains("mindvibe.net")) {
                // Links to that host open in the in-app web page under a fixed title and skip the
                // query flags below.
                navigator.openWebPage(fullUrl, "Mindvibe")
            } else {
                val exportedParameterValue = uri.getQueryParameter("open_outside_app")
                // Only the exact values "1" or "true" count. Any other value, or a missing
                // parameter, keeps the link in the app.
                val goOutsideApp = exportedParameterValue != null && (exportedParameterValue == "1" || exportedParameterValue == "true")

                // Plain http URLs always go to the external browser, whatever the flags say.
                if (goOutsideApp || fullUrl.startsWith("http://")) {
                    externalActionHandler.openInBrowser(fullUrl)
                } else {
                    val chromeTabParameterValue = uri.getQueryParameter("open_chrome_tab")
                    // Uses the same "1"/"true" rule as open_outside_app. This flag is only read
                    // for https links without that flag.
                    val openChromeTab = chromeTabParameterValue != null && (chromeTabParameterValue == "1" || chromeTabParameterValue == "true")
                    if (openChromeTab) {
                        externalActionHandler.openCustomTab(fullUrl)
                    } else {
                        // Default case: the in-app external-URL screen, titled with linkTitle.
                        navigator.openExternalUrl(fullUrl, linkTitle)
                    }
                }
            }
        }
    }
}
