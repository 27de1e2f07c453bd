package listmapping

import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import rx.functions.Func1

/**
 * Narrows a fetched club list for a list screen. Mode 3 is the coach club switcher: only the clubs
 * the coach works for (their ids in [clubIds]) stay, in the fetched order; with any other mode the
 * list is passed on unchanged.
 */
class ActivityListMapper(private val clubIds: List<Long>, private val mode: Int) :
    Func1<List<ClubSwitcherItem>, List<ClubSwitcherItem>> {

    override fun call(items: List<ClubSwitcherItem>): List<ClubSwitcherItem> = when (mode) {
        3 -> items.filter { it.clubId in clubIds }
        else -> items
    }
}
