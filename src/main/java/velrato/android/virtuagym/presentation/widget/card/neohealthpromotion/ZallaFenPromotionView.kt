/*
 * Declares a RelativeLayout subclass that is built with a null context through a protected
 * constructor and only holds three injected fields: user details, a navigator and club features.
 */
package velrato.android.virtuagym.presentation.widget.card.neohealthpromotion

import android.widget.RelativeLayout
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class ZallaFenPromotionView protected constructor() : RelativeLayout(null) {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var clubFeatures: ClubFeatures
}
