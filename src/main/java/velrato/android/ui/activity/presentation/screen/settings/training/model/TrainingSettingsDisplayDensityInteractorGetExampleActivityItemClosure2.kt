/*
 * Builds a sample ActivityDiaryDayItem so the training settings can preview the current display
 * density. It asks the interactor's activity factory for a new activity for a fixed definition at
 * the current time and suspends until that single result arrives. Then it sets up three rep sets
 * and a note from resources, wraps the activity and definition into ActivityEditableData with a
 * default flow config, and adds the density from getDisplayDensity.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.model

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.extensions.awaitSingle
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

/**
 * Builds an example activity item used to preview the display density.
 */
class TrainingSettingsDisplayDensityInteractorGetExampleActivityItemClosure2(
    private val interactor: TrainingSettingsDisplayDensityInteractor
) : suspend (CoroutineScope) -> ActivityDiaryDayItem {

    override suspend fun invoke(scope: CoroutineScope): ActivityDiaryDayItem {
        // The result is destructured into a nullable activity and its definition.
        val (defaultActivity, activityDefinition) = interactor.activityFactory.observeNewForDay(190L, Timestamp.now()).awaitSingle()

        val config = ActivityFlowConfig.Builder().build()
        // Throws if the factory returned no activity.
        val activity = defaultActivity!!

        // The 20 kg weight is converted so the preview shows it in the user's preferred unit.
        val setWeight = interactor.userDetails.convertToPreferredUnit(Weight(20f, WeightUnit.KG))
        activity.setType = SetType.REPS
        // Three sets of 12, 10 and 8 reps, all with the same weight.
        val sets = listOf(
            StrengthSet(12, setWeight, SetType.REPS, 30),
            StrengthSet(10, setWeight, SetType.REPS, 30),
            StrengthSet(8, setWeight, SetType.REPS, 30)
        )
        activity.sets = sets
        activity.personalNote = interactor.resourceRetriever.getString(R.string.display_density_example_note)
        activity.markModified()

        val activityDefinitionInfo = ActivityEditableData.DefinitionInfo.fromDefinition(activityDefinition)

        val activityEditableData = ActivityEditableData.create(config, activity, activityDefinitionInfo)
        val displayDensity = interactor.getDisplayDensity()

        // The id and the three trailing numbers are fixed zeros; the item is only built in memory
        // here and is never saved by this code.
        return ActivityDiaryDayItem(
            0L,
            activityDefinition.remoteId,
            activityDefinition.thumbId,
            R.drawable.ic_activity_default,
            activityDefinition.name,
            activityDefinition.equipment,
            false,
            null,
            false,
            false,
            activityDefinition.isProOnly,
            activityDefinition.type.id,
            activityDefinition.usesWeights,
            activityDefinition.hasDistance,
            activity,
            0L,
            0L,
            0L,
            activityEditableData,
            displayDensity
        )
    }
}
