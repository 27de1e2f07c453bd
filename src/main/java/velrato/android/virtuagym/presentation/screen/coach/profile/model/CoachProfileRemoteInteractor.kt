/*
 * Builds a request body from a coach profile and sends it to the server for the signed-in user's
 * club, either creating the profile with postProfile or updating it with putProfile. Both methods
 * read the club id from userDetails and map the profile with the mapper. They then run a requester
 * closure on the IO dispatcher and hand back the resulting Retrofit Response.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.model

import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequester
import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequesterPostClosure2
import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequesterPutClosure2
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.model.coachprofile.CoachProfileMapper
import velrato.android.common.domain.UserDetails

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * The three fields are filled by field injection after construction, so calling either method
 * before injection throws UninitializedPropertyAccessException.
 */
class CoachProfileRemoteInteractor @Inject constructor() {
    @Inject lateinit var coachProfileRequester: CoachProfileRequester
    @Inject lateinit var mapper: CoachProfileMapper
    @Inject lateinit var userDetails: UserDetails

    suspend fun postProfile(coachProfile: CoachProfile) : Response<Void> {
        val clubId = userDetails.clubId
        val requestBody = mapper.toRequestBody(coachProfile)
        // withContext suspends the caller while the closure runs on Dispatchers.IO, and the caller
        // resumes in its own context. Callers must check isSuccessful themselves.
        return withContext(Dispatchers.IO, CoachProfileRequesterPostClosure2(coachProfileRequester, clubId, requestBody)) as Response<Void>
    }

    suspend fun putProfile(coachProfile: CoachProfile) : Response<Void> {
        val clubId = userDetails.clubId
        val requestBody = mapper.toRequestBody(coachProfile)
        return withContext(Dispatchers.IO, CoachProfileRequesterPutClosure2(coachProfileRequester, clubId, requestBody)) as Response<Void>
    }
}
