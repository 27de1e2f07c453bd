/*
 * Drives the coach sign-up as a chain of Rx callbacks, where each step subscribes new
 * RegisterNewCoachAction instances carrying the modes of its success and error handlers. Mode 2
 * collects the form and survey into presenter.freemiumCoach and signs up by email with handlers 5
 * and 6. Mode 3 reads that same freemiumCoach to create the coach portal with handlers 7 and 8,
 * and a successful portal response in mode 7 enqueues the login sync. Modes 0, 1, 4, 6 and 8
 * report failures, and the failure paths of modes 0, 3, 4, 7 and 8 also log out.
 */
package coachregister

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.virtuagym.domain.api.portal.request.CreateCoachPortalApiRequestPost
import velrato.android.virtuagym.domain.api.portal.requestbody.CreateCoachPortalRequestBody
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.FreemiumCoachSignUp
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenterGetFreemiumCoachDataSurveyCoachGoalsClosure
import rx.functions.Action1

// Callbacks of the coach registration flow: sign up by email, create the portal, then sync.
class RegisterNewCoachAction(val presenter: RegisterNewCoachPresenter, val mode: Int) : Action1<Any?> {
    /**
     * Each instance stores one mode, and each branch casts arg to the type that mode expects, so
     * pairing a mode with the wrong kind of arg throws ClassCastException.
     */
    override fun call(arg: Any?) {
        when (mode) {
            0 -> {
                // Shows the HTTP error body, with a fallback when arg or its body is null, then
                // logs out.
                presenter.view.showErrorMessage((arg as HttpError?)?.body ?: "")
                presenter.logout()
            }

            1 -> presenter.view.onRegistrationFailed()
            2 -> {
                presenter.view.hideProgress()
                // Hides any progress already shown before showing it again for the sign-up
                // request.
                presenter.view.showProgress()
                val basicInfoView = presenter.view.basicInfoView
                val surveyValues = presenter.view.surveyView
                // Each selected goal goes through the presenter closure and must come out as a
                // String, or the cast throws.
                val goals = surveyValues.selectedGoals.asSequence().map(
                    RegisterNewCoachPresenterGetFreemiumCoachDataSurveyCoachGoalsClosure
                ).map { it as String }.toList()
                // The !! on the client amount and on the physical-location answer make both survey
                // questions required: if either is null, this throws NullPointerException before
                // any request is sent. The result is kept on the presenter because mode 3 reads it
                // later.
                presenter.freemiumCoach = FreemiumCoachSignUp(
                    basicInfoView.firstName,
                    basicInfoView.lastName,
                    basicInfoView.gender,
                    basicInfoView.businessName,
                    basicInfoView.phone,
                    presenter.view.firstName,
                    presenter.view.lastName,
                    surveyValues.selectedAmountOfClients!!.technicalValue,
                    surveyValues.getHasPhysicalLocation()!!,
                    goals
                )
                val interactor = presenter.registerNewCoachInteractor
                val freemiumCoach = presenter.freemiumCoach
                // Success goes to mode 5 and failure goes to mode 6.
                val subscription = interactor.emailAccessRequester.signUp(
                    freemiumCoach.email, freemiumCoach.password, false
                ).ioToMainSingle().subscribe(
                    RegisterNewCoachAction(presenter, 5),
                    RegisterNewCoachAction(presenter, 6) as Action1<Throwable>
                )
                // Each request started in this chain is added to presenter.subscriptions.
                presenter.subscriptions.add(subscription)
            }

            // Only a non-null response whose isSuccess is true continues. A null or failed
            // response logs out and then calls showError with null.
            3 -> if ((arg as ApiResponse?)?.isSuccess == true) {
                val interactor = presenter.registerNewCoachInteractor
                val freemiumCoach = presenter.freemiumCoach
                val portalRequester = interactor.portalRequester
                // Built from presenter.freemiumCoach, which mode 2 is the only branch in this
                // class to assign.
                val body = CreateCoachPortalRequestBody(
                    freemiumCoach.businessName,
                    freemiumCoach.businessPhone,
                    freemiumCoach.surveyClientAmount,
                    freemiumCoach.surveyHasPhysicalLocation,
                    freemiumCoach.surveyGoals
                )
                // Results go to mode 7 and errors go to mode 8.
                val subscription2 = RxJavaExtensionsUtils.applySchedulers(
                    portalRequester.sendRequest(CreateCoachPortalApiRequestPost(body))
                ).subscribe(RegisterNewCoachAction(presenter, 7), RegisterNewCoachAction(presenter, 8) as Action1<Throwable>)
                presenter.subscriptions.add(subscription2)
            } else {
                presenter.logout()
                presenter.showError(null)
            }

            4 -> {
                presenter.logout()
                // arg must be a non-null Throwable here, although its message may be null.
                presenter.showError((arg as Throwable).message)
            }

            5 -> {
                // There are four outcomes. A null response calls showError with null. Success
                // tracks an email sign-up and continues with registerFreemiumCoach. An
                // already-in-use response hides progress and shows success. Any other response
                // shows its own message.
                val accessResponse = arg as AccessResponse?
                if (accessResponse == null) {
                    presenter.showError(null)
                } else if (accessResponse.isSuccessful) {
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.METHOD, "email")
                    presenter.firebaseAnalyticsInteractor.trackActionWithParameters(
                        AnalyticsEvent.ACTION_SIGNUP_SUCCESSFUL,
                        builder
                    )
                    presenter.registerFreemiumCoach()
                } else if (accessResponse.isAlreadyInUse) {
                    presenter.view.hideProgress()
                    presenter.view.showSuccess()
                } else {
                    presenter.view.hideProgress()
                    presenter.view.showErrorMessage(accessResponse.getMessage())
                }
            }

            // Unlike mode 4, a sign-up error here does not log out.
            6 -> presenter.showError((arg as Throwable).message)
            7 -> {
                // A null response shows the error before logging out, which is the reverse of the
                // order in mode 3's failure path.
                val apiResponse = arg as ApiResponse?
                if (apiResponse == null) {
                    presenter.showError(null)
                    presenter.logout()
                } else if (apiResponse.isSuccess) {
                    // Success only enqueues a unique LOGIN_SYNC job. Nothing in this branch hides
                    // the progress indicator.
                    presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.LOGIN_SYNC.type)
                } else {
                    presenter.view.hideProgress()
                    presenter.view.showErrorMessage(apiResponse.statusMessage)
                }
            }

            8 -> {
                presenter.showError((arg as Throwable).message)
                presenter.logout()
            }

            // Mode 9 and every unlisted mode finish the registration in the same way.
            9 -> RegisterNewCoachPresenter.finishRegistration(presenter)
            else -> RegisterNewCoachPresenter.finishRegistration(presenter)
        }
    }
}
