/*
 * Builds the rows of the habit settings overview: getAllHabits asks HabitInteractor for the habits
 * at the current time and pairs each habit with a subtitle chosen by its type. Both collaborators
 * are field-injected, so injection must finish before getAllHabits runs.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class HabitSettingsInteractor @Inject constructor() {

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    suspend fun getAllHabits(): List<HabitSettingsItem> {
        val allHabits = habitInteractor.getAllHabitsForDate(Timestamp.now())

        // Rows keep the order in which getAllHabitsForDate returned the habits.
        return mutableListOf<HabitSettingsItem>().apply {
            allHabits.forEach {
                // Steps habits use their already formatted daily goal, while strength and cardio
                // habits pass the number of preferred days and the goal converted with toInt; for
                // example, 3 preferred days and a goal of 30 give the arguments 3 and 30.
                val subTitle = when (it.type) {
                    HabitType.STEPS -> {
                        resourceRetriever.getFormattedStringWithArg(R.string.habit_steps_settings_subtitle, it.formattedDailyGoal)
                    }
                    HabitType.STRENGTH -> {
                        resourceRetriever.getStringWithValues(
                            R.string.habit_strength_settings_subtitle,
                            it.preferredDays.size,
                            it.dailyGoal.toInt()
                        )
                    }
                    HabitType.CARDIO -> {
                        resourceRetriever.getStringWithValues(
                            R.string.habit_cardio_settings_subtitle,
                            it.preferredDays.size,
                            it.dailyGoal.toInt()
                        )
                    }
                }

                add(HabitSettingsItem(it, subTitle))
            }
        }
    }
}
