/*
 * Lists the summary rows the interactor can build, each with a technical name and an Android
 * string or plurals resource for its label.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.model

import velrato.android.virtuagym.pro.sportgooi.R

enum class TrainingSummaryOption(val technicalName: String, val nameResId: Int) {
    MUSCLE_OVERVIEW("muscle", R.string.muscles),
    DURATION("duration", R.string.duration),
    ACTIVITIES("activities", R.plurals.activity_only_text),
    DISTANCE("distance", R.string.distance),
    WEIGHT_LIFTED("weight", R.string.lifted),
    CALORIES_BURNED("calories", R.string.calories),
    SETS_DONE("sets", R.plurals.sets_only_text);
}
