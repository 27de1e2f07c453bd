/*
 * Empty class with no members, constructor arguments or behaviour.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view

class WorkoutDetailListItemViewType
