/*
 * Holds only an injected CustomHomeScreenSettingsMapper field and offers no query methods.
 */
package velrato.android.common.domain.db.customhomescreensettings

import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper

import javax.inject.Inject

class CustomHomeScreenSettingsRepository @Inject constructor() {

    @Inject lateinit var mapper: CustomHomeScreenSettingsMapper

}
