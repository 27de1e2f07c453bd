/*
 * An empty class with no members, used only as the type argument of the equipment repository.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model

class WorkoutFilterEquipmentItem
