/*
 * Lists the privacy choices, each with its technical value string and the string resource shown
 * for it. They fall into three groups: how the name is shown, who can see something, and
 * leaderboard visibility. findByTechnicalValue maps a technical value back to an entry.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.virtuagym.pro.sportgooi.R

enum class PrivacySettingsValueOption(val technicalValue: String, val nameResId: Int) {
    DISPLAY_NAME_ONLY("display_name_only", R.string.display_name),
    FIRST_NAME_ONLY("first_name_only", R.string.first_name_only),
    FULL_NAME("full_name", R.string.full_name),

    NOBODY("nobody", R.string.nobody),
    PEOPLE_I_FOLLOW("people_i_follow", R.string.people_i_follow),
    FOLLOWERS_OF_FOLLOWERS("followers_of_followers", R.string.followers_of_followers),
    EMPLOYEES_OF_MY_CLUB("employees_of_my_club", R.string.employees_of_my_club),
    EVERYONE_OF_MY_CLUB("everyone_of_my_club", R.string.everyone_of_my_club),
    EVERYBODY("everybody", R.string.everybody),

    VISIBLE("visible", R.string.visible_for_everyone),
    VISIBLE_FOR_CLUB("visible_for_club", R.string.visible_for_club),
    NOT_VISIBLE("not_visible", R.string.not_visible);

    companion object {

        fun findByTechnicalValue(technicalValue: String): PrivacySettingsValueOption? {
            // Searches every entry in order using exact, case-sensitive string equality, so an
            // unknown value gives null.
            val result = values().firstOrNull { it.technicalValue == technicalValue } ?: return null

            // A stored "everybody" comes back as EVERYONE_OF_MY_CLUB, so this lookup never returns
            // EVERYBODY, although other code can still use that entry directly.
            if (result == EVERYBODY) {
                // EVERYBODY is treated as EVERYONE_OF_MY_CLUB
                return EVERYONE_OF_MY_CLUB
            } else {
                return result
            }
        }
    }
}
