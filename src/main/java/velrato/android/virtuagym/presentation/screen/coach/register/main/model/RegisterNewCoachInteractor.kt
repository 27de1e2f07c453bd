package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.user.requester.UserRequester
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import javax.inject.Inject

/**
 * Only groups injected requesters and mappers for coach registration; it holds no logic of its
 * own.
 */
class RegisterNewCoachInteractor @Inject
constructor() {

    @Inject
    lateinit var emailAccessRequester: EmailAccessRequester

    @Inject
    lateinit var userRequester: UserRequester

    @Inject
    lateinit var fitnessPreloader: FitnessPreloader

    @Inject
    lateinit var portalRequester: PortalRequester

    @Inject
    lateinit var userMapper: UserMapper

}
