/*
 * Wraps one club service from the API as a checkable search entry: its id, label, full icon URL,
 * and a checked flag that starts false.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

class ClubFinderSearchServiceItem constructor(model: ClubServiceJsonModel) {

    /**
     * Kotlin runs init blocks and property initializers top to bottom, so this injection must stay
     * above iconUrl, which reads platformUrl.
     */
    init
    {
        Injector.getApplicationComponent().injectClubFinderSearchServiceItem(this)
    }

    val serviceId: String = model.service_id
    val iconUrl: String = String.format("%s/images/club_services/%s", platformUrl.liveHostname, model.icon)
    val text: String = model.text
    var checked: Boolean = false

    @Inject
    lateinit var platformUrl: PlatformUrl
}
