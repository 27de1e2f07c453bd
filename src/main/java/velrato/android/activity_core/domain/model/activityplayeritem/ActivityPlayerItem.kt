/*
 * A serializable pair of an activity's local id and its definition's remote id.
 */
package velrato.android.activity_core.domain.model.activityplayeritem

import java.io.Serializable

class ActivityPlayerItem(val activityLocalId: Long,
                         val activityDefinitionRemoteId: Long) : Serializable
