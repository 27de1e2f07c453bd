/*
 * Provides an injectable RxBus whose companion holds one PublishSubject of group overview items.
 * @JvmField exposes it to Java as a static field.
 */
package velrato.android.virtuagym.presentation.screen.group.overview

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import javax.inject.Inject
import rx.subjects.PublishSubject

class GroupOverviewBus @Inject
constructor() : RxBus() {

    companion object {
        /**
         * Living in the companion, this subject is shared by every bus instance, and it only
         * delivers items emitted after a subscriber joins.
         */
        @JvmField
        val subject: PublishSubject<GroupOverviewItem> = PublishSubject.create<GroupOverviewItem>()
    }
}
