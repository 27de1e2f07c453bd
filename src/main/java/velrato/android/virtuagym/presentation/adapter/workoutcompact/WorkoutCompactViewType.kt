/*
 * Declares WorkoutCompactViewType, an empty class with no members.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

class WorkoutCompactViewType
