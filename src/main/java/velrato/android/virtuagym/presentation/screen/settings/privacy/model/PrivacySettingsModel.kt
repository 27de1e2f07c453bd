package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.common.domain.UserDetails
import javax.inject.Inject

class PrivacySettingsModel @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Choices offered for the visible name, listed in display order: full name first.
     */
    val visibleNameOptions = listOf(
        PrivacySettingsValueOption.FULL_NAME,
        PrivacySettingsValueOption.FIRST_NAME_ONLY,
        PrivacySettingsValueOption.DISPLAY_NAME_ONLY
    )

    /**
     * Audience choices of most settings, audience choices with "nobody" for post and follow, and
     * the leaderboard visibility scale. They start empty; the screen fills them depending on club
     * membership.
     */
    val defaultOptions: MutableList<PrivacySettingsValueOption> = ArrayList()
    val postAndFollowOptions: MutableList<PrivacySettingsValueOption> = ArrayList()
    val leaderboardOptions: MutableList<PrivacySettingsValueOption> = ArrayList()
}
