/*
 * An injectable RxBus whose companion holds two PublishSubjects, one for workout preview items and
 * one for bare Unit signals. Because they live in the companion, every WorkoutBus instance shares
 * them.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem

import javax.inject.Inject

import kotlin.Unit

import rx.subjects.PublishSubject

class WorkoutBus @Inject
constructor() : RxBus() {

    companion object {
        /**
         * This is exposed to Java as a static field without a getter. Subscribers of a
         * PublishSubject receive only items emitted after they subscribe.
         */
        @JvmField
        val workoutPreviewSubject: PublishSubject<WorkoutPreviewListItem> = PublishSubject.create()
        @JvmField
        val unitSubject: PublishSubject<Unit> = PublishSubject.create()

        // A third subject is created here but never kept
        init {
            PublishSubject.create<Any>()
        }
    }
}
