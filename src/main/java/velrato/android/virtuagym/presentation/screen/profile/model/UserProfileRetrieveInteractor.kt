/*
 * Loads a user profile and its first page of social updates and pairs them in a Result.
 * getUserProfile requests the profile, then flatMaps into getSocialUpdatesForProfile with page 1
 * and wraps the list through MergeIntoResult. A failed updates request becomes an empty list, so
 * only a failed profile request makes the whole Single fail.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.socialupdate.request.SocialUpdateUserApiRequestGet
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.extensions.ioToMainSingle
import javax.inject.Inject
import rx.Single
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

class UserProfileRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var userProfileRequester: UserProfileRequester

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var socialUpdateRequester: SocialUpdateRequester

    fun getUserProfile(userId: Int): Single<Result> {
        return userProfileRequester
            .requestUserProfile(userId)
            .flatMap { userProfile: UserProfile ->
                @Suppress("UNCHECKED_CAST")
                (getSocialUpdatesForProfile(userProfile, 1).map(MergeIntoResult(userProfile)) as Single<Result>)
            }
            .ioToMainSingle()
    }

    fun getSocialUpdatesForProfile(userProfile: UserProfile?, page: Int): Single<List<SocialUpdate>> {
        val emptyList = ArrayList<SocialUpdate>()
        // One fallback serves two cases: it is returned directly for a null profile and by
        // onErrorResumeNext when the updates request fails, so callers get an empty list instead
        // of an error.
        val singleWithEmptyList = ScalarSynchronousSingle.create<List<SocialUpdate>>(emptyList)

        if (userProfile != null) {
            // Requests 30 updates per page of the YOU content type, scoped to the profile's user
            // and the current user's club.
            val apiRequest = SocialUpdateUserApiRequestGet(userProfile.userId, userDetails.clubId,
                SocialUpdateRequester.ContentType.YOU, page, 30)

            return socialUpdateRequester
                .requestUpdates(apiRequest)
                .ioToMainSingle()
                .onErrorResumeNext(singleWithEmptyList)
        } else {
            return singleWithEmptyList
        }
    }

    inner class Result(val userProfile: UserProfile, val socialUpdates: List<SocialUpdate>)

    /**
     * Declared as taking and returning Any, casting its input to List<SocialUpdate>; that is why
     * getUserProfile casts the mapped Single back to Single<Result>.
     */
    inner class MergeIntoResult(val userProfile: UserProfile) : Func1<Any, Any> {
        override fun call(socialUpdates: Any): Any {
            return Result(userProfile, socialUpdates as List<SocialUpdate>)
        }
    }

    companion object
}
