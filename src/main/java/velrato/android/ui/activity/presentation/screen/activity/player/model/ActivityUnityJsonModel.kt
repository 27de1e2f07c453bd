package velrato.android.ui.activity.presentation.screen.activity.player.model

import velrato.android.common.domain.api.JsonObject

/**
 * Json object model for the activity.
 */
class ActivityUnityJsonModel : JsonObject()
