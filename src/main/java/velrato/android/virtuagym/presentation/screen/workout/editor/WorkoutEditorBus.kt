/*
 * Injectable RxBus for the workout editor whose companion holds two process-wide PublishSubjects:
 * one signals a refresh, and one emits the day item just selected.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import rx.subjects.PublishSubject
import javax.inject.Inject

class WorkoutEditorBus @Inject constructor() : RxBus() {
    companion object {
        val refreshSubject = PublishSubject.create<Unit>()
        val daySelectedSubject = PublishSubject.create<WorkoutEditorDayListItem>()
    }
}
