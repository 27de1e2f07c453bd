/*
 * Backs the activity library card: it exposes a navigator for the view to use, and its attach
 * method keeps no reference to the view.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator

import javax.inject.Inject

class ActivityLibraryCardPresenter @Inject constructor() : Presenter() {

    interface View

    @Inject lateinit var navigator: Navigator

    fun attach(view: View) {}
}
