/*
 * Holds one subject, shared through the companion by every instance, that signals when a watched
 * back-stack entry is popped.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler

import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

class FragmentBackStackHandlerBus @Inject
constructor() : RxBus() {

    companion object {
        val onBackStackPopped: PublishSubject<Unit> = PublishSubject.create()
    }
}
