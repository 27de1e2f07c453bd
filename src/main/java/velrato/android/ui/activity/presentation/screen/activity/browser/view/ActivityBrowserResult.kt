/*
 * Holds what the activity browser returns when it closes: editable data for one chosen activity,
 * or a selection of definition remote ids under a flow config, plus an optional analytics event.
 * Every class here is Serializable so the result can be stored or passed as a whole, and getType
 * decides how the result is read from which field is set.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import java.io.Serializable

class ActivityBrowserResult(
    val editableData: ActivityEditableData? = null,
    val selection: Selection? = null,
    val addActionEvent: AddActionEvent? = null,
) : Serializable {
    class Selection(
        val flowConfig: ActivityFlowConfig,
        val activityDefinitionRemoteIds: List<Long>,
    ) : Serializable

    class AddActionEvent(
        val event: AnalyticsEvent,
        val parameters: AnalyticsParameterBuilder,
    ) : Serializable

    /**
     * If editableData is set, it decides the type even when selection is also set. A non-empty
     * userWeights list in its flow config makes the result a mass assign. A result with neither
     * field set throws.
     */
    fun getType(): Type {
        return when {
            editableData != null -> {
                if (editableData.flowConfig.userWeights.isNotEmpty()) {
                    Type.SINGLE_ACTIVITY_MASS_ASSIGN
                } else {
                    Type.SINGLE_ACTIVITY
                }
            }
            selection != null -> Type.MULTI_SELECT
            else -> throw Exception("Provide either editableData or selectedActivities")
        }
    }

    enum class Type {
        SINGLE_ACTIVITY,
        MULTI_SELECT,
        SINGLE_ACTIVITY_MASS_ASSIGN,
    }
}
