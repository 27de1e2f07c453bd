/*
 * Wraps a club service JSON model, exposing its text and icon strings as read-only properties
 * fixed at construction.
 */
package velrato.android.common.domain.model.club.service

import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel

class ClubService(clubServiceJsonModel: ClubServiceJsonModel) {

    init {
        clubServiceJsonModel.service_id
    }

    val text: String = clubServiceJsonModel.text
    val icon: String = clubServiceJsonModel.icon


}
