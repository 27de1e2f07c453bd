/*
 * Injectable bus whose companion holds two PublishSubjects, so every instance and caller shares
 * the same streams: activity info sent on each cardio view refresh, and dialog-shown signals.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class ActivityCardioDataBus
    @Inject
    constructor() : RxBus() {
        companion object {
            val activityInfoSubject: PublishSubject<ActivityInfo> = PublishSubject.create()

            // Emits when a dialog is shown.
            val dialogShownSubject: PublishSubject<Void> = PublishSubject.create()
        }
    }
