package velrato.android.features.habits.domain.model.habitactivity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.Type

/**
 * This combination contains all relevant info for the habit tracking.
 */
class HabitActivity(val activity: Activity, val type: Type, val met: Float, val day: String)
