/*
 * Handles results sent to the intake presenter. The mode chosen at construction decides which
 * result this is: the mandatory-intake medical info, a finish signal, the main-goal medical info,
 * or the goal list paired with the client's goal. Each branch stores what it receives on the
 * presenter and then updates the presenter's view.
 */
package app.intake

import android.util.Pair
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.model.goal.Goal
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import rx.functions.Action1

class IntakePresenterAction(private val presenter: IntakePresenter, private val mode: Int) : Action1<Any?> {

    override fun call(value: Any?) {
        when (mode) {
            0 -> {
                val mandatoryIntakeInfo = value as MedicalInfo?
                presenter.mandatoryIntakeInfo = mandatoryIntakeInfo
                if (mandatoryIntakeInfo != null) {
                    // The questionnaire is marked mandatory only when the value is exactly the
                    // string "1". A null info still sets the field to null but leaves the view
                    // unchanged.
                    presenter.view.setMandatoryQuestionnaire(mandatoryIntakeInfo.value == "1")
                }
            }
            1 -> {
                presenter.navigator.finishActivity()
            }
            2 -> {
                val mainGoalInfo = value as MedicalInfo?
                presenter.mainGoalInfo = mainGoalInfo
                presenter.view.setMainGoalDescription(mainGoalInfo?.value)
            }
            else -> {
                val goalData = value as Pair<List<Goal>, CoachClientGoalInteractor.CoachClientGoal?>

                val coachClientGoal = goalData.second
                presenter.selectedGoal = coachClientGoal

                // Keep the default goals and the goal set for the client.
                val localGoals = goalData.first.filter {
                    val isClientGoal = coachClientGoal != null && it.id == coachClientGoal.goal?.id
                    // Non-custom goals are always kept. A custom goal is kept only when its id
                    // matches the client's goal.
                    !it.isCustom || isClientGoal
                }
                presenter.goals = localGoals

                // Set the current goal options.
                presenter.view.setGoalOptions(localGoals.toList())

                if (coachClientGoal?.goal != null) {
                    // Select the client's goal (offset by one) and show its name.
                    coachClientGoal.goal!!.let {
                        // Index 0 means no selection, so positions shift by one: a goal at index 2
                        // in the stored list is sent as 3. If no element equals it, indexOf gives
                        // -1 and 0 is sent.
                        presenter.view.setSelectedMainGoal(presenter.goals.indexOf(it) + 1)
                        presenter.view.setMainGoalText(it.name)
                    }
                } else {
                    // Do not select any goal, and present the questionnaire.
                    presenter.view.setSelectedMainGoal(0)
                    presenter.view.showQuestionnaire()
                }
            }
        }
    }
}
