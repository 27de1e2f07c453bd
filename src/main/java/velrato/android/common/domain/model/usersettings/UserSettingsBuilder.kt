/*
 * Collects option values in insertion order; setting the same option twice keeps the later value
 * at its original position.
 */
package velrato.android.common.domain.model.usersettings

class UserSettingsBuilder {

    val settings: MutableMap<UserSettings.UserSettingsOption, Int> = LinkedHashMap()

    fun withSetting(userSettingsOption: UserSettings.UserSettingsOption, value: Int): UserSettingsBuilder {
        settings[userSettingsOption] = value
        return this
    }
}
