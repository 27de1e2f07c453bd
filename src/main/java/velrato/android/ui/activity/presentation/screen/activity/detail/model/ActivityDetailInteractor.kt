/*
 * Loads everything an activity detail screen needs for one activity and one definition.
 * createActivityData switches to the IO dispatcher and fetches the activity, the definition and
 * its instructions one after another. It merges them with the flow config into editable data and
 * maps the definition's equipment into display items. The collaborators are field-injected
 * lateinit properties, so they must be populated before any call. It returns null when no stored
 * activity is found.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.model

import app.model.mapper.ModelMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityDetailInteractor @Inject internal constructor() {
    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var definitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var instructionRepository: ActivityInstructionRepository

    @Inject
    lateinit var equipmentMapper: ActivityEquipmentMapper

    @Inject
    lateinit var activityFactory: ActivityFactory

    suspend fun createActivityData(
        activityLocalId: Long,
        activityDefinitionRemoteId: Long,
        flowConfig: ActivityFlowConfig,
    ): Result? {
        return withContext(Dispatchers.IO) {
            // A local id of zero or less is treated as a new activity. It is built by the factory
            // for the definition at the current time, and the non-null assertion throws if nothing
            // comes back. A positive id, for example 42, instead loads the stored activity.
            val activity = if (activityLocalId <= 0) {
                activityFactory.observeNewForDay(
                    activityDefinitionRemoteId,
                    Timestamp.Factory.now(),
                ).map { ModelMapper.activityInfoToActivity.call(it) as Activity }.awaitSingle()!!
            } else {
                activityRepository.findByLocalId(activityLocalId).awaitSingle()
            }

            // Only the stored-lookup branch can reach this case. The logs record both ids and the
            // planned day, or 0 millis when plannedFor is unset, before returning null.
            if (activity == null) {
                Logger.logWithDefaultTag("Activity Local Id : $activityLocalId")
                Logger.logWithDefaultTag("Activity Definition Remote Id : $activityDefinitionRemoteId")
                Logger.logWithDefaultTag("Selected day : ${flowConfig.plannedFor?.timeInMillis ?: 0} millis")
                Logger.logMessage("Local Activity is missing")
                return@withContext null
            }

            // Instructions are loaded separately and attached to the definition before
            // DefinitionInfo is derived from it, so this order must be kept. A missing definition
            // throws at the assertion instead of returning null.
            val activityDefinition = definitionRepository.findByRemoteId(activityDefinitionRemoteId).awaitSingle()
            val instructions = instructionRepository.findByActivityDefinition(activityDefinitionRemoteId).awaitSingle()
            activityDefinition!!.instructions = instructions
            val definitionInfo = ActivityEditableData.DefinitionInfo.fromDefinition(activityDefinition)
            val selectedActivityEditableData = ActivityEditableData.create(flowConfig, activity, definitionInfo)
            val equipmentKeys = activityDefinition.equipmentKeys
            // Equipment items are built only when equipment keys exist. The mapper gets the
            // equipment text, or an empty string when it is null, and the keys joined with commas,
            // so keys a and b become "a,b".
            val activityEquipments = if (equipmentKeys.isNullOrEmpty()) {
                listOf()
            } else {
                equipmentMapper.createEquipmentList(
                    activityDefinition.equipment ?: "",
                    activityDefinition.equipmentKeys!!.joinToString(","),
                )
            }

            return@withContext Result(
                editableData = selectedActivityEditableData,
                activityDefinition = activityDefinition,
                equipmentItems = activityEquipments.map { ActivityDetailEquipmentItem(it.technicalName, it.name) },
            )
        }
    }

    /**
     * Bundles the three results for the caller. Each equipment item pairs the mapped entry's
     * technicalName with its name, in mapper order.
     */
    class Result(
        val editableData: ActivityEditableData,
        val activityDefinition: ActivityDefinition,
        val equipmentItems: List<ActivityDetailEquipmentItem>,
    )
}
