package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

class RegisterNewCoachBus @Inject
constructor() : RxBus() {

    companion object {
        /**
         * Subjects live in the companion object, so every injected instance shares the same four
         * streams. The onboarding activity subscribes to all four: cancelling goes back, a created
         * account shows the survey, a submitted step moves the pager on and a finished survey
         * creates the account.
         */
        val sCreateAccount: PublishSubject<Void> = PublishSubject.create()
        val sRequestNextStep: PublishSubject<Void> = PublishSubject.create()
        val sCancelRegistration: PublishSubject<Void> = PublishSubject.create()
        val sAccountCreated: PublishSubject<Void> = PublishSubject.create()
    }
}
