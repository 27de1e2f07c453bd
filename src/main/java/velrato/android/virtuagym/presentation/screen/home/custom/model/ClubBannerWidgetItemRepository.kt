/*
 * Typed repository for ClubBannerItem. ClubBannerWidgetRetrieveInteractor reads both of its
 * injected fields to filter and map banner rows.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.data.db.Repository
import velrato.android.common.domain.UserDetails

import javax.inject.Inject

class ClubBannerWidgetItemRepository @Inject constructor() : Repository<ClubBannerItem>() {

    @Inject
    lateinit var mapper: ClubBannerItemMapper

    @Inject
    lateinit var userDetails: UserDetails
}
