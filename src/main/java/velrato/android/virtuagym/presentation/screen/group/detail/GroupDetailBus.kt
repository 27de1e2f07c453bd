/*
 * Group detail event bus. Its header PublishSubject lives in the companion, so every instance
 * shares one stream that replays nothing to late subscribers.
 */
package velrato.android.virtuagym.presentation.screen.group.detail

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupHeaderItem
import rx.subjects.PublishSubject
import javax.inject.Inject

class GroupDetailBus @Inject constructor() : RxBus() {
    companion object {
        val headerSubject = PublishSubject.create<GroupHeaderItem>()
    }
}
