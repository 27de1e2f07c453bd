/*
 * Exposes the club app settings mapper and response parser on an ApiRequester. Both are
 * field-injected lateinit properties, so they can be read only after the injector has filled them.
 */
package velrato.android.common.domain.api.clubsettings.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper

import javax.inject.Inject

class ClubAppSettingsRequester @Inject constructor() : ApiRequester() {

    @Inject lateinit var mapper: ClubAppSettingsMapper
    @Inject lateinit var responseParser: ClubAppSettingsApiResponseParser

}
