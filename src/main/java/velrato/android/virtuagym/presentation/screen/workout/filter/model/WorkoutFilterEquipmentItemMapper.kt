package velrato.android.virtuagym.presentation.screen.workout.filter.model

import velrato.android.common.data.Mapper
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import javax.inject.Inject

/**
 * Declares no mapping of its own; it only exists for injection.
 */
internal class WorkoutFilterEquipmentItemMapper @Inject constructor() : Mapper()
