/*
 * Implements a suspending lambda that waits 200 milliseconds, then finds the activity's search_bar
 * view and calls showKeyboard on it; the scope argument is not read.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ExploreSearchActivityInitSearchbarClosure2 constructor(private val activity: ExploreSearchActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        activity.findViewById<FixedSearchBar>(R.id.search_bar).showKeyboard()
    }
}
