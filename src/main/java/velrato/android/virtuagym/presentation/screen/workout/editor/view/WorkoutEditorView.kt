package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.Intent
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem

/**
 * The workout editor screen as its presenter sees it. The form pickers are read back by position:
 * [selectedDayIndex] is the goal, [durationMinutes] the difficulty, [restSeconds] the days per week
 * and [maxImageCount] the privacy option.
 */
interface WorkoutEditorView {
    val description: String
    val selectedDayIndex: Int
    val durationMinutes: Int
    val restSeconds: Int
    val maxImageCount: Int
    val isSaveEnabled: Boolean

    fun setTitle(title: String?)
    fun setName(name: String?)
    fun showNameError(description: String?)
    fun showGoals(goals: List<Goal>)
    fun showDurationPicker(goalIndex: Int)
    fun showPickedDay(difficultyIndex: Int)
    fun showSelectedDay(daysPerWeekIndex: Int)
    fun showIntensity(privacyIndex: Int)
    fun showDescriptionError(dayLabel: String)
    fun showActivities(dayItems: List<ListItem>)
    fun showItems(items: List<ListItem>)
    fun showImages(images: List<WorkoutEditorImageItem>)
    fun clearImages()
    fun getImageCount(): Int
    fun showWarning(imageCount: Int)
    fun showImagePicker()
    fun showDayPicker(currentDay: Int)
    fun showSelectedPosition(currentDay: Int)
    fun showDuplicateDialog()
    fun showProgress()
    fun hideProgress()
    fun showSavedMessage()
    fun notifySaved()
    fun navigateBack()
    fun showDiscardDialog()
    fun showDeleteDialog()
    fun showError()
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
