/*
 * Builds a ClubAppSettings from the club settings JSON model by passing the home screen part and
 * each navigation item to their own injected mappers. The club id taken from the JSON goes to both
 * mappers. Both mappers are field-injected, so injection must finish before any toEntity call.
 */
package velrato.android.common.domain.model.club.appsettings

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.domain.model.club.navigationitem.NavigationItem
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper
import velrato.android.logging.Logger
import javax.inject.Inject

class ClubAppSettingsMapper @Inject constructor() : Mapper(),
    Mapper.JsonModelMapper<ClubAppSettingsJsonModel, ClubAppSettings> {

    @Inject
    lateinit var navigationItemMapper: NavigationItemMapper
    @Inject
    lateinit var customHomeScreenSettingsMapper: CustomHomeScreenSettingsMapper

    override fun toEntities(jsonModels: List<ClubAppSettingsJsonModel>): List<ClubAppSettings> {
        return jsonModels.map { toEntity(it) }
    }

    override fun toEntity(jsonModel: ClubAppSettingsJsonModel): ClubAppSettings {

        val clubId = jsonModel.clubId
        // The clubId is passed in explicitly because the home screen mapper takes the owning
        // club's id from its caller, not from the nested JSON model.
        val homeScreenSettings = customHomeScreenSettingsMapper.fromJsonModel(jsonModel.customHomeScreenSettings, clubId)
        // Navigation items with an unknown visibility are logged and skipped
        val navigationItems = jsonModel.navigationItems.mapNotNull {
            try {
                navigationItemMapper.fromJsonModel(it, clubId)
            } catch (e: NavigationItem.Visibility.UnknownNavigationItemVisibility) {
                // Only this exception type is caught here. Any other failure from the navigation
                // mapper propagates and fails the whole club's settings.
                Logger.recordThrowable(e)
                null
            }
        }

        return ClubAppSettings(
            clubId, homeScreenSettings, navigationItems
        )
    }
}
