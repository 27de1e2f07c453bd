package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.user.requester.UserRequester
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import javax.inject.Inject
import rx.Single
import velrato.android.common.data.Gender
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.model.user.User

/**
 * Groups the injected requesters and mappers for coach registration; once the account exists, the
 * coach's user is completed with the names and gender from the sign-up form.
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

    /**
     * The signed-up account's current user, carrying the names and gender given at sign-up.
     */
    fun createUserFromFirstName(firstName: String, lastName: String, gender: Gender): Single<User> =
            userRequester.getCurrentUser().map { user ->
                user.firstName = firstName
                user.lastName = lastName
                user.gender = gender
                user
            }

    /**
     * Sends the completed user to the server as the current user.
     */
    fun registerUser(user: Single<User>): Single<ApiResponse> = user.flatMap { userRequester.putCurrentUser(it) }

}
