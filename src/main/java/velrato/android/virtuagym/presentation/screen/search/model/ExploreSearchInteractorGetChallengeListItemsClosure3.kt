/*
 * Maps a Challenge to a CHALLENGE result row, with the thumbnail URL from the interactor and a
 * days-left subtitle.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.ceil

class ExploreSearchInteractorGetChallengeListItemsClosure3(
    private val interactor: ExploreSearchInteractor
) : (Challenge) -> ExploreSearchListResultItem {

    override fun invoke(challenge: Challenge): ExploreSearchListResultItem {
        // Seconds round up to whole hours, then hours round up to whole days: 90000 s is 25 h,
        // which gives 2 days.
        val daysLeft = ceil(ceil(challenge.remainingSeconds / 3600.0f).toInt() / 24.0f).toInt()
        // Zero or negative remaining time gives a daysLeft of 0 or less, and so an empty subtitle.
        val subtitle = if (daysLeft > 0) {
            interactor.resourceRetriever.getPluralStringWithArgs(R.plurals.x_days_left, daysLeft, daysLeft)
        } else {
            ""
        }
        return ExploreSearchListResultItem(
            ExploreSearchListHeaderItem.HeaderType.CHALLENGE,
            ExploreSearchListResultItem.ResultType.CHALLENGE,
            null,
            null,
            challenge.remoteId,
            interactor.getActivityThumbnailUrl(challenge.thumb),
            challenge.name,
            "",
            subtitle,
            challenge.isProOnly
        )
    }
}
