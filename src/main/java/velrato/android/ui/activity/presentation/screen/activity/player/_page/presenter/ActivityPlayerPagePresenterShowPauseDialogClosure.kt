package velrato.android.ui.activity.presentation.screen.activity.player._page.presenter

import velrato.android.ui.activity.presentation.widget.dialog.activity.SolnoNo

/**
 * Listens for the end of the workout pause dialog.
 */
class ActivityPlayerPagePresenterShowPauseDialogClosure : SolnoNo.PauseFinishedListener
