/*
 * Implements WorkoutPauseDialog.PauseFinishedListener without declaring any members, so it
 * supplies only the listener type.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.presenter

import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPauseDialog

class ActivityPlayerPagePresenterShowPauseDialogClosure : WorkoutPauseDialog.PauseFinishedListener
