/*
 * Turns a bottom-sheet filter option into the string form of its uniqueId, giving one text
 * identifier per item.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

internal object VideoWorkoutOverviewPresenterGetAnalyticsContentIdClosure3 : (BottomSheetFilterOptionItem) -> String {
    override fun invoke(item: BottomSheetFilterOptionItem): String = item.uniqueId.toString()
}
