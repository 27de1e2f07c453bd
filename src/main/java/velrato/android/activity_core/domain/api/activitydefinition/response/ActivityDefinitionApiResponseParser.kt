/*
 * Specializes ApiResponseParser for activity definitions by giving ActivityDefinitionApiResponse
 * as the response class; injection creates it without arguments.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response

import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.common.data.json.ApiResponseParser
import javax.inject.Inject

public class ActivityDefinitionApiResponseParser @Inject constructor() :
    ApiResponseParser<ActivityDefinitionApiResponse, ActivityDefinitionJsonModel>() {
    override val apiResponseType: Class<ActivityDefinitionApiResponse>
        get() = ActivityDefinitionApiResponse::class.java
}
