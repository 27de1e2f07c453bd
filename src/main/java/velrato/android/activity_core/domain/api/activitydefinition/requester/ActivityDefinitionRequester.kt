/*
 * Turns a GET request into a Single of ActivityDefinition entities. sendRequest from ApiRequester
 * issues the call, the injected parser turns the response into JSON models, and the injected
 * mapper converts those models to entities. Both lateinit fields must be injected before
 * requestActivityDefinitions is called, since it reads them when building the chain.
 */
package velrato.android.activity_core.domain.api.activitydefinition.requester

import velrato.android.activity_core.domain.api.activitydefinition.response.ActivityDefinitionApiResponseParser
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import javax.inject.Inject
import rx.Single

public class ActivityDefinitionRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var apiResponseParser: ActivityDefinitionApiResponseParser

    @Inject
    lateinit var mapper: ActivityDefinitionMapper

    public fun requestActivityDefinitions(apiRequestGet: ApiRequestGet): Single<List<ActivityDefinition>> {
        return sendRequest(apiRequestGet)
            .map(ParseApiResponseToJsonModels(apiResponseParser))
            .map(MapJsonModelsToEntities(mapper))
    }
}
