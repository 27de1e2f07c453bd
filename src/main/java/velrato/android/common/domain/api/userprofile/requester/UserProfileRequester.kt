/*
 * Sends user API GET requests and turns each reply into domain entities through one Rx chain:
 * sendRequest yields the raw response, ParseApiResponseToJsonModels extracts JSON models with the
 * injected parser, and MapJsonModelsToEntities converts them with the matching mapper. Profile
 * lookups use the profile parser and mapper, and compact-user lists use the compact pair. All
 * collaborators are field-injected lateinit properties, so injection must have run before either
 * method is called, or Kotlin throws on first access.
 */
package velrato.android.common.domain.api.userprofile.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.api.userprofile.request.UserProfileApiRequestGet
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponseParser
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.domain.model.userprofile.UserProfileMapper
import rx.Single
import javax.inject.Inject

class UserProfileRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var apiResponseParser: UserProfileApiResponseParser
    @Inject
    lateinit var mapper: UserProfileMapper

    @Inject
    lateinit var userCompactApiResponseParser: UserCompactApiResponseParser
    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The request is scoped to the club returned by userDetails.clubId; GetOne then reduces
     * the mapped list to a single profile.
     */
    fun requestUserProfile(userId: Int): Single<UserProfile> {
        // clubId is read when this method is called, not when the Single is subscribed; the
        // profile response's results list holds zero or one model.
        return sendRequest(UserProfileApiRequestGet(userId, userDetails.clubId))
                .map(ParseApiResponseToJsonModels(apiResponseParser))
                .map(MapJsonModelsToEntities(mapper))
                .map(GetOne<UserProfile>())
    }

    fun requestUserCompacts(get: ApiRequestGet): Single<List<UserCompact>> {
        return sendRequest(get)
                .map(ParseApiResponseToJsonModels(userCompactApiResponseParser))
                .map(MapJsonModelsToEntities(userCompactMapper))
    }
}
