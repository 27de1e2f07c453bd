/*
 * Loads the habits enabled for the current week and lets the dialog interactor decide whether to
 * show the dialog.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.unit.Timestamp

internal suspend fun TrainingDetailsPresenter.showCompletedHabitDialog() {
    val today = Timestamp.now()
    val enabledHabits = habitWeekInteractor.getEnabledHabitsForWeek(today)
    habitCompletedDialogInteractor.checkAndShowDialog(enabledHabits)
}
