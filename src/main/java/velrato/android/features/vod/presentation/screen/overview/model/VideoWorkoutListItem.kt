/*
 * Holds the summary values for one video workout row in a list, fixed at construction and
 * Java-serializable for passing between components.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import java.io.Serializable

class VideoWorkoutListItem(
    activityDefinitionRemoteId: Long,
    videoId: Long,
    thumbUrl: String,
    isProOnly: Boolean,
    name: String,
    subtitle: String,
    contentType: VideoWorkoutContentType
) : Serializable {
    /**
     * Each property is copied once from the same-named constructor argument and cannot be
     * reassigned afterwards.
     */
    val videoId: Long = videoId
    val thumbUrl: String = thumbUrl
    val isProOnly: Boolean = isProOnly
    val name: String = name
    val subtitle: String = subtitle
    val contentType: VideoWorkoutContentType = contentType
}
