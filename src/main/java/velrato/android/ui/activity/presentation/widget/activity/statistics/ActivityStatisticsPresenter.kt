/*
 * Presenter that totals calories, exercise minutes and distance over diary items into a map keyed
 * kcal, time and distance.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

import javax.inject.Inject

class ActivityStatisticsPresenter @Inject constructor() : Presenter() {
    interface View

    companion object

    /**
     * Every item needs a non-null activity, or the !! throws; an empty list returns all three
     * totals at zero.
     */
    fun summarize(mixList: List<ActivityDiaryDayItem>): HashMap<String, Float> {
        val result = hashMapOf("kcal" to 0f, "time" to 0f, "distance" to 0f)
        for (item in mixList) {
            result["kcal"] = result["kcal"]!! + item.activity!!.kcal
            val sets = item.activity!!.sets
            val durationInSeconds = item.activity!!.duration.totalSeconds
            // Sets define the duration when present, otherwise the activity's own duration is used
            val totalSeconds = if (sets.isNotEmpty()) sets.fold(0) { sum, set ->
                sum + (when (set.setType) {
                    SetType.REPS -> {
                        // Each repetition counts as 4 seconds and every set adds its rest; other
                        // set types add only their rest.
                        set.amount * 4
                    }
                    SetType.SECONDS -> {
                        set.amount
                    }
                    else -> {0}
                }) + set.restAfterSet
            } else (if (durationInSeconds >= 0) durationInSeconds else 0)
            // Each item is rounded to whole minutes before it is added: 10 reps plus 30 s rest and
            // 45 s plus 15 s rest give 130 s, which is 2.67 and becomes 2.
            result["time"] = result["time"]!! + (totalSeconds / 60f + .5f).toInt()
            result["distance"] = result["distance"]!! + item.activity!!.distance.value
        }
        return result
    }
}
