/*
 * Response body for activity definitions, binding the JSON key result to the inherited results
 * list, which starts empty so an absent key leaves it empty.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.common.data.api.response.BaseApiResponse

@JsonObject
public class ActivityDefinitionApiResponse : BaseApiResponse<ActivityDefinitionJsonModel>() {
    @JsonField(name = ["result"])
    public override var results: List<ActivityDefinitionJsonModel> = ArrayList()
}
