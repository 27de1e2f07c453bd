package velrato.android.activity_core.domain.model.activityeditabledata

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import java.io.Serializable

/**
 * Describes how an activity is shown and edited in the activity flow (browser, detail, editor and
 * player): for which day it is planned, which values may be edited and whether the screens are
 * read only. It travels between the screens as an intent extra, so it is [Serializable].
 */
class ActivityFlowConfig private constructor(builder: Builder) : Serializable {

    /** The day new activities are planned for; null when no day was chosen (today is used then). */
    var plannedFor: Timestamp? = builder.plannedFor

    /** The plan definition the activities are added to, if any. */
    val planDefinition: PlanDefinition? = builder.planDefinition

    val isReadOnly: Boolean = builder.isReadOnly

    /** String resource shown when a read only activity is touched; 0 when no message is set. */
    val readOnlyMessage: Int = builder.readOnlyMessage

    val isEditable: Boolean = builder.isEditable
    val allowsWeights: Boolean = builder.allowsWeights
    val allowsSpeed: Boolean = builder.allowsSpeed
    val allowsEnergy: Boolean = builder.allowsEnergy
    val allowsDistance: Boolean = builder.allowsDistance
    val allowsNotes: Boolean = builder.allowsNotes

    val isFromTrainingDetails: Boolean = builder.isFromTrainingDetails
    val fromExplore: Boolean = builder.fromExplore
    val fromQrScanner: Boolean = builder.fromQrScanner
    val searchEnabled: Boolean = builder.searchEnabled

    /** The users (with their body weight) the activity is assigned to by a coach. */
    var userWeights: List<UserWeight> = builder.userWeights

    /** A coach picks the users before the activity is added. */
    val shouldSelectUsers: Boolean get() = userWeights.isNotEmpty()

    /** The activity is not stored yet: it is added for a planned day rather than opened from the diary. */
    val isNew: Boolean get() = plannedFor != null && !isFromTrainingDetails

    /** The day the activity belongs to. */
    val timestamp: Timestamp? get() = plannedFor

    /** The notes the detail, player and editor let the user edit (the editor stores the typed text by these flags). */
    val showPersonalNote: Boolean get() = allowsEnergy && !isReadOnly
    val showWorkoutNote: Boolean get() = allowsSpeed && !isReadOnly

    class Builder {
        var plannedFor: Timestamp? = null
        var planDefinition: PlanDefinition? = null
        var isReadOnly: Boolean = false
        var readOnlyMessage: Int = 0
        var isEditable: Boolean = true
        var allowsWeights: Boolean = true
        var allowsSpeed: Boolean = false
        var allowsEnergy: Boolean = false
        var allowsDistance: Boolean = false
        var allowsNotes: Boolean = false
        var isFromTrainingDetails: Boolean = false
        var fromExplore: Boolean = false
        var fromQrScanner: Boolean = false
        var searchEnabled: Boolean = false
        var userWeights: List<UserWeight> = emptyList()

        fun withPlannedFor(timestamp: Timestamp?): Builder {
            plannedFor = timestamp
            return this
        }

        fun withPlanDefinition(planDefinition: PlanDefinition?): Builder {
            this.planDefinition = planDefinition
            return this
        }

        /** The day selected in the diary; activities added from there are planned for it. */
        fun setSelectedDate(day: Timestamp?): Builder = withPlannedFor(day)

        fun build(): ActivityFlowConfig = ActivityFlowConfig(this)
    }
}
