/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

class WorkoutEditorDayViewType
