/*
 * Holds the injected user details, navigator and community bus for a compose row's view holder,
 * which reads userDetails for the avatar and bus before publishing. View is an empty interface
 * that the holder implements.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.community.HomeCommunityBus
import javax.inject.Inject

class CommunityComposeItemPresenter @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var bus: HomeCommunityBus

    interface View
}
