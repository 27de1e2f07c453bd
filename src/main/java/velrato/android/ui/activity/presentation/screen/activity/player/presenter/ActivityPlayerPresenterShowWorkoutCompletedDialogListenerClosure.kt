/*
 * Implements WorkoutCompleted.WorkoutFinishedListener with no members of its own, supplying only
 * the listener type.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter

import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutCompleted

class ActivityPlayerPresenterShowWorkoutCompletedDialogListenerClosure : WorkoutCompleted.WorkoutFinishedListener
