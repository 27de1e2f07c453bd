/*
 * Maps a bottom-sheet filter option to its analytics content id, which is the option's unique id
 * turned into text.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

object WorkoutOverviewPresenterGetAnalyticsContentIdClosure2 : (BottomSheetFilterOptionItem) -> String {

    override fun invoke(bottomSheetFilterOptionItem: BottomSheetFilterOptionItem): String = bottomSheetFilterOptionItem.uniqueId.toString()
}
