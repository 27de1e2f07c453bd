/*
 * Only carries the injected cursor mapper that the retrieve interactor uses.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

import javax.inject.Inject

class ClubSwitcherItemRepository @Inject constructor() {

    @Inject
    lateinit var mapper : ClubSwitcherItemMapper

}
