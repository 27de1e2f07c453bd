/*
 * Holds the current video-workout filter choices (search text, category and intensity options,
 * equipment keys and an optional duration) as mutable state that callers update in place.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class VideoWorkoutFilter(
    var searchQuery: String? = "",
    categories: List<BottomSheetFilterOptionItem> = emptyList(),
    equipmentKeys: List<String> = emptyList(),
    intensities: List<BottomSheetFilterOptionItem> = emptyList(),
    var duration: BottomSheetDurationFilterOptionItem? = null
) {

    /**
     * The constructor arguments only seed these lists; each can be reassigned later, and all three
     * default to empty.
     */
    var categories: List<BottomSheetFilterOptionItem> = categories

    var equipmentKeys: List<String> = equipmentKeys

    var intensities: List<BottomSheetFilterOptionItem> = intensities
}
