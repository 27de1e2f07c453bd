/*
 * Holds every value shown on one video workout's detail view as read-only properties, and is
 * Java-serializable so the whole item can be passed intact.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import java.io.Serializable

class VideoWorkoutDetailItem(
    val activityDefinitionRemoteId: Long,
    val videoId: Long,
    val thumbUrl: String,
    val isProOnly: Boolean,
    val name: String,
    val subtitle: String,
    val calories: Int,
    val categoryText: String,
    val description: String,
    val instructorText: String,
    val equipmentText: String
) : Serializable
