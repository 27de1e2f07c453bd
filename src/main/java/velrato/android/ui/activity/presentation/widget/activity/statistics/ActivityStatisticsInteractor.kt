/*
 * Injectable interactor that receives an ActivityDurationCalculator by field injection and nests
 * an empty Result class.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator

import javax.inject.Inject

class ActivityStatisticsInteractor @Inject constructor() {

    @Inject lateinit var durationCalculator: ActivityDurationCalculator

    class Result

}
