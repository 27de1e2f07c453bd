/*
 * Click handler for a workout history row, with the mode fixed by the order of constructor
 * arguments. Item first gives mode 0, which opens the diary. Holder first gives mode 1, which
 * passes the item to the holder's delete listener.
 */
package app.workout

import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder

    // Mode 0 opens the diary for the item, mode 1 reports a delete click.
    public class WorkoutHistoryItemClickListener private constructor(@JvmField val mode: Int, @JvmField val item: WorkoutHistoryItem, @JvmField val holder: WorkoutHistoryItemViewHolder) :
            View.OnClickListener {

        public constructor(item: WorkoutHistoryItem, holder: WorkoutHistoryItemViewHolder) : this(0, item, holder)

        public constructor(holder: WorkoutHistoryItemViewHolder, item: WorkoutHistoryItem) : this(1, item, holder)

        override fun onClick(p0: View?) {
            when (mode) {
                0 -> {
                    // A workout that started before today opens the diary on its start time.
                    // Anything starting today or later opens it on now, so a workout starting
                    // tomorrow still opens today's diary.
                    if (item.start.isBefore(Timestamp.Factory.now().startOfDay())) {
                        holder.navigator.openDiaryOn((item.start))
                    } else {
                        holder.navigator.openDiaryOn(Timestamp.Factory.now())
                    }
                }
                else -> holder.deleteClickListener!!.onItemDeleteClicked(item)
            }

        }
    }
