/*
 * Gives the bottom bar widget its injected dependencies and a reference back to it. The widget
 * reads userDetails directly and calls setLabelText through view, which is lateinit and throws if
 * it is read before the widget assigns it.
 */
package velrato.android.coaching.presentation.widget.bottombar

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ICoachNavigator
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class CoachSelectedClientBottomBarPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var navigator: ICoachNavigator

    @Inject
    lateinit var userDetails: UserDetails
    lateinit var view: View

    interface View {

        fun setLabelText(firstName: String)
    }
}
