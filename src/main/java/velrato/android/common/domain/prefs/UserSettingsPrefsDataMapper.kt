package velrato.android.common.domain.prefs

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.usersettings.UserSettings
import javax.inject.Inject

/**
 * Stores the user settings the app reads from prefs.
 */
class UserSettingsPrefsDataMapper @Inject constructor() : DataMapper() {

    /**
     * Writes whether nutrition adds the calories burned (only a value of exactly 1 turns it on) and
     * which avatar to use (index 0 when missing). A null model stores nothing.
     */
    fun mapAndStoreModelInPrefs(userSettings: UserSettings?) {
        if (userSettings == null) {
            return
        }
        val nutritionAddCaloriesBurned =
            userSettings.getSetting(UserSettings.UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES)
        VelratoAppBase.prefs.putBoolean(
            "usersettings.nutrition_add_calories_burned",
            nutritionAddCaloriesBurned != null && nutritionAddCaloriesBurned == 1
        )

        val avatarType = userSettings.getSetting(UserSettings.UserSettingsOption.AVATAR_TYPE)
        VelratoAppBase.prefs.putInt("usersettings.avatar_type", avatarType ?: 0)
    }
}
