/*
 * Registers a new coach and reports the outcome to the screen. registerFreemiumCoach builds a user
 * from the stored sign-up fields and subscribes to the interactor's registration, with
 * RegisterNewCoachAction handling both the result and the error. When the login sync ends, the
 * sync-finished closure calls finishRegistration or showError. Both hide the progress indicator
 * first. view and freemiumCoach must be set before any of these run, and every Rx subscription
 * goes into the shared subscriptions holder.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import android.text.TextUtils

import coachregister.RegisterNewCoachAction
import rx.functions.Action1

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.coach.SwitchClubCoach
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.FreemiumCoachSignUp
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachInteractor
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.presenter.RegisterCoachBasicInfoPresenter

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

/**
 * Presenter for signing up a new coach; once the user is registered, the coach's portal is made
 * and the login sync run, after which registration ends through finishRegistration.
 */
class RegisterNewCoachPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var registerNewCoachInteractor: RegisterNewCoachInteractor
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager
    @Inject
    lateinit var sessionHandler: SessionHandler
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var registerNewCoachBus: RegisterNewCoachBus
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var switchClubCoach: SwitchClubCoach
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Shared holder for Rx subscriptions; the sync-finished closure adds its club-switch
     * subscription here too, so all of them are kept in one place.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Reading either lateinit before it is assigned throws UninitializedPropertyAccessException,
     * so the screen must assign both first.
     */
    lateinit var view: View
    lateinit var freemiumCoach: FreemiumCoachSignUp

    interface View {
        fun onRegistrationFailed()
        fun showSuccess()
        fun showProgress()
        fun hideProgress()
        val firstName: String
        val lastName: String

        fun showErrorMessage(errorMessage: String?)

        val basicInfoView: RegisterCoachBasicInfoPresenter.View
        val surveyView: RegisterCoachSurveyPresenter.View
    }

    fun logout() {
        // Ending the session is launched in the inherited coroutine scope, so logout returns
        // without waiting for it.
        scope.launch {
            sessionHandler.endSession()
        }
    }

    companion object {
        /**
         * Static so closures holding only a presenter reference can end registration; it emits
         * null on the shared sAccountCreated subject to signal that the account exists.
         */
        fun finishRegistration(presenter: RegisterNewCoachPresenter) {
            presenter.view.hideProgress()
            RegisterNewCoachBus.sAccountCreated.onNext(null)
        }
    }

    fun showError(errorMessage: String?) {
        view.hideProgress()
        // A null or zero-length message both reach the view as null, so the view handles a single
        // no-message case.
        view.showErrorMessage(if (TextUtils.isEmpty(errorMessage)) null else errorMessage)
    }

    /**
     * Builds the user from the stored sign-up data, registers it off the main thread and goes on,
     * on the main thread, to the portal (RegisterNewCoachAction 3; 4 on failure).
     */
    fun registerFreemiumCoach() {
        // Reads the lateinit freemiumCoach, so the sign-up data must be assigned before this call.
        val user = registerNewCoachInteractor.createUserFromFirstName(
            freemiumCoach.firstName,
            freemiumCoach.lastName,
            freemiumCoach.gender
        )
        // The same RegisterNewCoachAction type serves as both callbacks, told apart only by its
        // number; the cast makes it match the Throwable-typed error parameter of subscribe.
        subscriptions.add(
            registerNewCoachInteractor.registerUser(user)
                .ioToMainSingle()
                .subscribe(RegisterNewCoachAction(this, 3), RegisterNewCoachAction(this, 4) as Action1<Throwable>)
        )
    }
}
