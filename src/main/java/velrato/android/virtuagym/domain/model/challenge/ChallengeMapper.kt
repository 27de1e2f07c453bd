/*
 * Converts parsed challenge JSON models into Challenge domain objects, one at a time or as a list
 * that keeps the input order. Arguments are passed by position, so their order must match the
 * Challenge constructor.
 */
package velrato.android.virtuagym.domain.model.challenge

import velrato.android.common.data.Mapper
import javax.inject.Inject

class ChallengeMapper @Inject constructor() : Mapper.JsonModelMapper<ChallengeJsonModel, Challenge> {

    /**
     * An empty input list gives an empty result.
     */
    override fun toEntities(jsonModelListObjects: List<ChallengeJsonModel>): List<Challenge> =
        jsonModelListObjects.map { toEntity(it) }

    override fun toEntity(jsonModel: ChallengeJsonModel): Challenge {
        // isPrivate is set to false for every challenge because the JSON model has no such field,
        // and isProOnly is true only when the raw value is exactly 1.
        return Challenge(
            jsonModel.challengeId,
            jsonModel.name,
            jsonModel.goalValue,
            jsonModel.descr,
            jsonModel.summary,
            jsonModel.unit,
            jsonModel.rewardImage,
            jsonModel.rewardName,
            jsonModel.thumb,
            false,
            jsonModel.type,
            jsonModel.startTimestamp,
            jsonModel.isCombinedProgress,
            jsonModel.progressValue,
            jsonModel.progressPerc,
            jsonModel.joined,
            jsonModel.endTimestamp,
            jsonModel.recurringTime,
            jsonModel.clubId,
            jsonModel.numberOfParticipants,
            jsonModel.isPersonal,
            jsonModel.isProOnly == 1
        )
    }
}
