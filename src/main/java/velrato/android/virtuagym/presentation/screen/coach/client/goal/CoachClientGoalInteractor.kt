package velrato.android.virtuagym.presentation.screen.coach.client.goal

import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.applySchedulers
import javax.inject.Inject
import rx.Single

/**
 * Pairs the client's main goal medical entry with its goal among GoalRetrieveInteractor's goals;
 * emits one combined value.
 */
class CoachClientGoalInteractor @Inject constructor() {

    @Inject lateinit var medicalInfoRepository: MedicalInfoRepository
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    class CoachClientGoal(val medicalInfo: MedicalInfo, val goal: Goal?)

    fun loadCoachClientGoal(): Single<CoachClientGoal?> {
        val goalOptions = goalRetrieveInteractor.getGoals()

        // Only the most recently created main goal entry is used
        val queryBuilder = medicalInfoRepository.queryForType(MedicalInfoType.MAIN_GOAL).apply {
            orderBy("timestamp_created DESC")
            limit(1)
        }

        val goal = medicalInfoRepository.queryEntities(queryBuilder.build())
                .map { it.firstOrNull() }

        /**
         * Both sources must succeed; if either fails, the zipped Single fails and no
         * CoachClientGoal is emitted. A client without a main goal entry gives null; the entry's
         * value is the id of the goal.
         */
        return Single.zip(goalOptions, goal) { goals, medicalInfo ->
            medicalInfo?.let { CoachClientGoal(it, goals.firstOrNull { goal -> goal.id.toString() == it.value }) }
        }.applySchedulers()
    }
}
