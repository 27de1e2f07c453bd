/*
 * Holds the data for the default home screen. It carries injected branding, club features, user
 * details, a Context and the banner interactor, plus a bundled background drawn with a 0.8
 * primary-colour overlay and a helper that builds tiles from resources.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.content.Context

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.model.club.ClubFeatures

import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CustomHomeScreenDefaultInteractor @Inject constructor() {

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var bannerInteractor: ClubBannerWidgetRetrieveInteractor

    /**
     * The bundled background image of the default home screen, and the opacity of the primary
     * colour overlay drawn over it.
     */
    val backgroundResId: Int = R.drawable.default_chs_background
    val backgroundOverlay: Float = 0.8f

    /**
     * Needs the injected context, since the lateinit property throws if it is read before
     * injection. The title text is resolved from titleRes here, the text is centred, and every
     * other optional argument is null or false.
     */
    fun createTileItem(titleRes: Int, iconRes: Int, link: String): CustomHomeScreenTileItem {
        return CustomHomeScreenTileItem(context.getString(titleRes), null, null, link, null, false, CustomHomeScreenTileItem.TextAlignment.CENTER, iconRes)
    }
}
