/*
 * Turns a plan definition into a compact preview item with its id, thumbnail, name, difficulty,
 * pro flag and a one-line summary. The summary starts with a length phrase and adds the difficulty
 * title. When the plan's goal is found in the given goal list, it also adds the goal's name, with
 * bullet separators between the parts.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.Mapper
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WorkoutPreviewListItemMapper @Inject constructor() : Mapper() {
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    fun mapToListItem(planDefinition: PlanDefinition, goals: List<Goal>): WorkoutPreviewListItem {
        // Matches by id only; an empty goal list, as passed when goals are not fetched, leaves
        // goal null and omits the goal part.
        val goal: Goal? = goals.firstOrNull { it.id == planDefinition.goal.id }

        // Non-null assertion: a plan without a local id throws here, so callers must filter those
        // out first, as toListItems does.
        val id: Long = planDefinition.localId!!
        val image: String = planDefinition.thumbnail ?: ""
        val title: String = planDefinition.name
        val difficulty: String = resourceRetriever.getString(planDefinition.difficulty.titleResId)
        val summary: String = buildString {
            when {
                // Cases are tried in order, so a plan repeating 4 weeks over 3 days shows only the
                // weeks phrase; a repeat of 1 or less falls through.
                planDefinition.repeat > 1 -> {
                    val weeksText = resourceRetriever.getPluralStringWithArgs(
                        R.plurals.workoutdetails_repeat_weeks,
                        planDefinition.repeat,
                        planDefinition.repeat
                    )
                    append(weeksText)
                }

                // Only plans with more than one day name show a day count; single-day plans fall
                // through to the duration.
                planDefinition.dayNames.size > 1 -> {
                    val daysText = resourceRetriever.getPluralStringWithArgs(
                        R.plurals.day_plural,
                        planDefinition.dayNames.size,
                        planDefinition.dayNames.size
                    )
                    append(daysText)
                }

                else -> {
                    // The duration is read as seconds and rounded by roundMinutes with threshold 5
                    // and step 15; the result serves as both the plural quantity and the displayed
                    // number.
                    val durationInMinutes = Duration(
                        planDefinition.duration,
                        TimeUnit.SECONDS
                    ).roundMinutes(threshold = 5, nearest = 15)
                    val durationText = resourceRetriever.getPluralStringWithArgs(
                        R.plurals.duration_minutes_short,
                        durationInMinutes,
                        durationInMinutes
                    )
                    append(durationText)
                }
            }
            // The separator is always added, giving for example "4 weeks • difficulty", followed
            // by " • goal" only when a goal matched.
            append(" • ")
            append(difficulty)
            goal?.let { append(" • ${it.name}") }
        }
        val difficultyId: Difficulty = planDefinition.difficulty
        val proOnly: Boolean = planDefinition.proOnly
        return WorkoutPreviewListItem(id, image, title, summary, difficultyId, proOnly)
    }
}
