/*
 * Carries activity info updates and clicks on two subjects held in the companion object, so every
 * injected bus instance shares the same pair.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

class ActivityStrengthDataBus @Inject constructor() : RxBus() {

    companion object {
        @JvmField
        val dataUpdates: PublishSubject<ActivityInfo> = PublishSubject.create()
        @JvmField
        val dataClicks: PublishSubject<ActivityInfo> = PublishSubject.create()

    }

}
