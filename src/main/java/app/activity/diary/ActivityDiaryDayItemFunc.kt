package app.activity.diary

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import rx.functions.Func1

    // Maps any emitted value to the captured item, whatever the mode.
    public class ActivityDiaryDayItemFunc(@JvmField val item: ActivityDiaryDayItem, @JvmField val mode: Int) :
            Func1<Int, ActivityDiaryDayItem> {
        /**
         * The argument is ignored, so the selected position never changes the result.
         */
        override fun call(selectedPosition: Int?): ActivityDiaryDayItem {
            return item
        }
    }
