/*
 * Writes each CustomHomeScreenSettings into custom_home_screen_settings with REPLACE, so a row
 * whose club_id already exists is overwritten. The init block injects mapper before runStatement
 * reads it.
 */
package velrato.android.common.domain.db.customhomescreensettings.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent

import javax.inject.Inject

class ReplaceCustomHomeScreenSettings(settings: List<CustomHomeScreenSettings>) : AsyncDatabaseListTransaction<CustomHomeScreenSettings>(settings) {

    @Inject lateinit var mapper: CustomHomeScreenSettingsMapper

    init {
        DaggerDatabaseComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    override fun runStatement(item: CustomHomeScreenSettings): Int {
        // SQLiteDatabase.replace returns the new row id, or -1 on error. A stored item therefore
        // counts 1 and a failed one counts 0.
        return if (database.replace("custom_home_screen_settings",
                null,
                mapper.toContentValues(item)
            )
            > 0) {
            1
        } else {
            0
        }
    }
}
