/*
 * Groups a category id and title with the videos shown for that category.
 */
package velrato.android.features.vod.presentation.widget.videocollection.model

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem

class VideoOnDemandCollectionItem(val categoryId: Long, val title: String, val videos: List<VideoWorkoutListItem>)
