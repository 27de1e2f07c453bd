package velrato.android.common.domain.prefs

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * Adds nothing to DataMapper; it exists as its own injectable type.
 */
class UserSettingsPrefsDataMapper @Inject constructor() : DataMapper()
