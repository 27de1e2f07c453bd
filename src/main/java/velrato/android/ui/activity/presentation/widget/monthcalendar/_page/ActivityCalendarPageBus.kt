/*
 * Event bus for the month calendar pages; pageSubject sits in the companion object, so every
 * injected bus instance shares one Timestamp stream.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page

import velrato.android.common.data.RxBus
import velrato.android.common.data.unit.Timestamp

import javax.inject.Inject

import rx.subjects.PublishSubject

class ActivityCalendarPageBus @Inject constructor() : RxBus() {

    companion object {

        @JvmField
        val pageSubject: PublishSubject<Timestamp> = PublishSubject.create<Timestamp>()
    }
}
