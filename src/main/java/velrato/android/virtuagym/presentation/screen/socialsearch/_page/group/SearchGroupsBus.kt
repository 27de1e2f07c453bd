/*
 * Holds one PublishSubject of group items in the companion object, so every SearchGroupsBus
 * instance shares that stream, and late subscribers miss earlier emissions.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem

import javax.inject.Inject

import rx.subjects.PublishSubject

class SearchGroupsBus @Inject constructor() : RxBus() {

    companion object {
        // Emits search group items
        val groupItemSubject: PublishSubject<SearchGroupsItem> = PublishSubject.create()
    }
}
