/*
 * Holds the injected dependencies for the club home screen: primary colour, tile repository,
 * banner interactor and user details. It has no methods, and its companion object is empty.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor

import javax.inject.Inject

class CustomHomeScreenClubInteractor @Inject constructor() {

    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var tileRepository: CustomHomeScreenTileRepository
    @Inject lateinit var bannerInteractor: ClubBannerWidgetRetrieveInteractor
    @Inject lateinit var userDetails: UserDetails

    companion object {
    }
}
