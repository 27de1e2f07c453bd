/*
 * Pairs each challenge leaderboard ranking type with its technical name and the string resource
 * shown as its label, so code holding one can find the other.
 */
package velrato.android.virtuagym.domain.model.challengeranking

import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Maps the technical names of ranking types to their corresponding labels.
 */
enum class ChallengeLeaderboardRankOption(val technicalName: String, val textResId: Int) {
    RANKING_TYPE_IN_PROGRESS("in_progress", R.string.challenge_rank_in_progress),
    /**
     * Technical name "ranking" stands for completed rankings.
     */
    RANKING_TYPE_COMPLETED("ranking", R.string.completed),
    RANKING_TYPE_BUDDIES_PROGRESS("buddies_progress", R.string.challenge_rank_follow_in_progress),
    RANKING_TYPE_BUDDIES_COMPLETED("buddies_finished", R.string.challenge_rank_follow_completed)
}
