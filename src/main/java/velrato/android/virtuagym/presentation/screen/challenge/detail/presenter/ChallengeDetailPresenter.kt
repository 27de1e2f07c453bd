/*
 * Drives a challenge detail screen. fetchChallenge loads the challenge for the view's id and hands
 * it to showChallenge. showChallenge stores it in the challenge field and pushes its title, image,
 * progress, join/leave state and actions to the View. Leaving runs as a coroutine in the
 * presenter's scope that sends the request, then either shows a leave dialog or refetches; the
 * join closures in this package reuse the interactor and refetch the same way. The stored
 * challenge decides whether the screen view is tracked and whether a later load is reported as a
 * change of state. A per-second Rx countdown runs only when a day or less remains, and a guard
 * stops refetches from starting a second one.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.detail.model.ChallengeDetailInteractor
import app.dispatch.ActionDispatcher
import retrofit2.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ChallengeDetailPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var interactor: ChallengeDetailInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator

    lateinit var view: View

    lateinit var challenge: Challenge
    /**
     * Non-null only while the per-second countdown is active. startRemainingTimeCountdown checks
     * it so intervals don't stack, and stopRemainingTimeCountdown resets it to null.
     */
    var countdownSubscription: Subscription? = null

    /**
     * Holds the fetch subscriptions, and each fetchChallenge call adds one more.
     */
    val compositeSubscription = CompositeSubscription()

    fun fetchChallenge(shouldShowShare: Boolean) {
        view.hideContent()

        val challengeId = view.challengeId
        // Success goes to showChallenge, and any error is handed to an ActionDispatcher built
        // around this presenter.
        compositeSubscription.add(
            RxJavaExtensionsUtils.ioToMainSingle(interactor.fetchChallenge(challengeId))
                .subscribe({ challenge -> showChallenge(challenge, shouldShowShare) }, { ActionDispatcher(this).call(it) })
        )
    }

    fun createAnalyticsParameters(challenge: Challenge): AnalyticsParameterBuilder {
        // An empty name is reported as "undefined", so the analytics parameter is never blank.
        val challengeName = if (challenge.name.isNotEmpty()) challenge.name else "undefined"
        return AnalyticsParameterBuilder()
            .addParameter(AnalyticsParameterEvent.CONTENT_NAME, challengeName)
            .addParameter(AnalyticsParameterEvent.CONTENT_ID, challenge.remoteId.toString())
    }

    fun leaveChallenge() {
        view.hideContent()
        // Passing false to joinChallenge2 makes this the leave request; the join closure passes
        // true.
        val request: suspend (Long) -> Response<Void> = { challengeId ->
            interactor.joinChallenge2(challengeId, false)
        }
        // A personal challenge gets the leave dialog instead of a refetch; this reads the
        // presenter's stored challenge, which showChallenge must already have set.
        val onSuccess: suspend () -> Unit = {
            if (challenge.isPersonal) {
                view.showLeaveDialog()
            } else {
                fetchChallenge(shouldShowShare = false)
            }
        }
        scope.launch {
            // The id comes from the view's challenge; if that is null, the !! throws and the catch
            // below shows the join error.
            try {
                val response = request(view.challenge!!.remoteId)
                // A non-2xx response does not throw, so its message is logged and shown to the
                // user here.
                if (response.isSuccessful) {
                    onSuccess()
                } else {
                    val message = response.message()
                    Logger.logMessage(message)
                    view.hideLoader()
                    view.showErrorMessage(message)
                }
            } catch (e: Throwable) {
                Logger.recordThrowable(e)
                view.hideLoader()
                view.showJoinError()
            }
        }
    }

    fun showChallenge(challenge: Challenge, shouldShowShare: Boolean) {
        view.hideLoader()

        // The screen view is tracked only on the first load; refetches after joining or leaving
        // skip it.
        if (!this::challenge.isInitialized) {
            trackScreenView(challenge)
        }
        // Captured before the assignment, so it is false on the first load and true on later ones;
        // the view receives it as wasJoined.
        val wasSet = this::challenge.isInitialized

        this.challenge = challenge

        view.invalidateOptionsMenu()

        view.showChallengeDetails(challenge)
        view.setChallengeImage(challenge.thumb)
        if (challenge.isProOnly) {
            view.showLeaveConfirmation()
        }
        view.setChallengeTitle(challenge.name)
        view.setChallengeDuration(challenge.progressPercentage)
        view.showChallengeHeader()

        view.showDetails()

        if (challenge.joined) {
            view.showLeaveOption(wasSet)
        } else {
            view.setJoinState(wasSet)
        }

        // Join is offered only for a running challenge that is not yet joined, not private and not
        // personal; otherwise the actions show, with the share button when requested.
        if (!challenge.joined && !challenge.isPrivate && !challenge.isPersonal && challenge.isRunning) {
            // join-able
            view.showJoinOption()
        } else if (shouldShowShare) {
            // share-able
            view.showShareButton()
            view.showChallengeActions()
        } else {
            view.showChallengeActions()
        }

        startRemainingTimeCountdown(challenge)

        view.setChallengeDescription(challenge.formatProgress())
        view.setChallengeStatus(challenge.progressLabel)
    }

    fun trackScreenView(challenge: Challenge) {
        analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.CHALLENGE_DETAIL, createAnalyticsParameters(challenge))
    }

    fun startRemainingTimeCountdown(challenge: Challenge) {
        val secondsLeft = challenge.remainingSeconds
        if (secondsLeft < 1) {
            view.showNoTimeRemaining()
        } else {
            // Hours are rounded up. 90000 seconds gives 25 hours, which exceeds 24, so days =
            // ceil(25/24) = 2. Exactly 86400 seconds gives 24 hours and falls through to the
            // per-second ticker.
            val hoursLeft = ceil((secondsLeft.toFloat() / 3600)).toInt()
            if (hoursLeft > 24) {
                val daysLeft = ceil((hoursLeft.toFloat() / 24)).toInt()
                view.showDaysRemaining(daysLeft)
            } else {
                // At most a day left: tick every second
                if (countdownSubscription == null) {
                    // The null check above stops a refetch from starting a second interval. The
                    // interval emits at once and then every second on the io scheduler, and each
                    // tick goes to the closure holding this presenter.
                    countdownSubscription = RxJavaExtensionsUtils.subscribeOnNext(
                        RxJavaExtensionsUtils.ioToMainObservable(
                            Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                        ), ChallengeDetailPresenterStartRemainingTimeCountdownClosure(this))
                }
            }
        }
    }

    fun stopRemainingTimeCountdown() {
        // Unsubscribes only a live subscription, then clears the field so the next start can
        // create a new one.
        if (countdownSubscription != null && !countdownSubscription!!.isUnsubscribed) {
            countdownSubscription!!.unsubscribe()
        }
        countdownSubscription = null
    }

    /**
     * Screen callbacks the presenter drives. challengeId supplies the id to fetch, and challenge
     * supplies the id used when leaving.
     */
    interface View {

        val challengeId: Long

        fun showShareMessage(message: String)

        val challenge: Challenge?

        fun hideContent()

        fun showLoader()

        fun hideLoader()

        fun showShareButton()

        fun showLeaveDialog()

        fun showJoinError()

        fun showLeaveOption(wasJoined: Boolean)
        fun showErrorMessage(message: String)

        fun invalidateOptionsMenu()

        fun showChallengeDetails(challenge: Challenge)

        fun setChallengeImage(imageUrl: String)

        fun showLeaveConfirmation()

        fun setChallengeTitle(title: String)

        fun setChallengeDuration(progress: Int)

        fun showChallengeHeader()

        fun showDetails()

        fun setJoinState(wasJoined: Boolean)

        fun showJoinOption()

        fun showChallengeActions()

        fun setChallengeDescription(description: String)

        fun setChallengeStatus(status: String)

        fun showNoTimeRemaining()

        fun showDaysRemaining(days: Int)
    }
}
