package velrato.android.ui.activity.presentation.screen.activity.notes.presenter

import kotlinx.coroutines.launch
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.domain.repository.ActivityInfoInteractor
import javax.inject.Inject

/**
 * Presenter of the notes of one activity: the coach's workout note and the user's personal note.
 * One of the two is selected for editing ([OPTION_WORKOUT_NOTE] or [OPTION_PERSONAL_NOTE]).
 */
class ActivityNotesPresenter @Inject constructor() : Presenter() {

    interface View {
        fun showNotes(workoutNote: String?, personalNote: String?)
        fun showSelectedOption(option: Int)
        fun getPersonalNote(): String
        fun close()
    }

    @Inject
    lateinit var activityInfoInteractor: ActivityInfoInteractor

    lateinit var view: View

    var activityInfo: ActivityInfo? = null

    var selectedOption: Int = OPTION_PERSONAL_NOTE
        private set

    fun bind(activityInfo: ActivityInfo?) {
        this.activityInfo = activityInfo
        val activity = activityInfo?.activity
        view.showNotes(activity?.workoutNote, activity?.personalNote)
        view.showSelectedOption(selectedOption)
    }

    fun selectOption(option: Int) {
        selectedOption = option
        view.showSelectedOption(option)
    }

    /** Stores the edited personal note with the activity (when it is stored already). */
    fun savePersonalNote(onSaved: () -> Unit) {
        val activity = activityInfo?.activity
        if (activity == null || activity.localId == null) {
            onSaved()
            return
        }
        activity.personalNote = view.getPersonalNote()
        activity.markModified()
        scope.launch {
            activityInfoInteractor.activityDataMapper.updateByLocalIdAsync(activity)
            onSaved()
        }
    }

    companion object {
        const val OPTION_WORKOUT_NOTE = 1
        const val OPTION_PERSONAL_NOTE = 2
    }
}
