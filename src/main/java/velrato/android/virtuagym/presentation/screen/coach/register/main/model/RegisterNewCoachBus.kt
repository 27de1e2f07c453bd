package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

class RegisterNewCoachBus @Inject
constructor() : RxBus() {

    companion object {
        /**
         * Subjects live in the companion object, so every injected instance shares the same four
         * streams.
         */
        val signUpSubject: PublishSubject<Void> = PublishSubject.create()
        val signUpErrorSubject: PublishSubject<Void> = PublishSubject.create()
        val signUpCancelSubject: PublishSubject<Void> = PublishSubject.create()
        val signUpCompleteSubject: PublishSubject<Void> = PublishSubject.create()
    }
}
