/*
 * JSON body for portal creation, filled once in the constructor from club details and survey
 * answers; none of the arguments is kept as a property.
 */
package velrato.android.virtuagym.domain.api.portal.requestbody

import velrato.android.common.domain.api.JsonObject
import org.json.JSONArray

class CreateCoachPortalRequestBody(
    clubName: String,
    phoneNumber: String,
    surveyClientAmount: String,
    surveyHasPhysicalLocation: Boolean,
    surveyGoals: List<String>
) : JsonObject() {
    init {
        put("club_name", clubName)
        put("club_phone", phoneNumber)
        put("survey_client_amount", surveyClientAmount)
        put("has_physical_location", surveyHasPhysicalLocation)
        // JSONArray keeps the goals as a JSON array; an empty list sends [].
        put("survey_goals", JSONArray(surveyGoals))
    }
}
