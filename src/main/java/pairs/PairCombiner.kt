/*
 * Merges two upstream values into one pair whose shape branch picks.
 */
package pairs

import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import rx.functions.Func2

public class PairCombiner(
    public val branch: Int
) : Func2<Any?, Any?, Any?> {
    /**
     * A type mismatch makes the cast throw; in the last case a null first or second also throws.
     */
    public override fun call(first: Any?, second: Any?): Any? = when (branch) {
        0 -> Pair(first as String?, second as String?)
        1 -> android.util.Pair(first as List<*>, second as CoachClientGoalInteractor.CoachClientGoal?)
        else -> Pair(first as Boolean, (second as UserSettings?)!!)
    }
    /**
     * The three shared instances hold only their fixed branch.
     */
    public companion object {
        public val STRING_PAIR: PairCombiner = PairCombiner(0)
        public val LIST_GOAL_PAIR: PairCombiner = PairCombiner(1)
        public val BOOLEAN_SETTINGS_PAIR: PairCombiner = PairCombiner(2)
    }
}
