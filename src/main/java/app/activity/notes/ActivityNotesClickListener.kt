package app.activity.notes

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNotesActivity

/**
 * Shared click listener; the mode decides which option is passed to the presenter.
 */
class ActivityNotesClickListener(
    val activity: ActivityNotesActivity,
    val mode: Int
) : View.OnClickListener {
    /**
     * Modes 0 and 2 both select option 2; mode 1 and any other value select option 1.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> activity.presenter.selectOption(2)
            1 -> activity.presenter.selectOption(1)
            2 -> activity.presenter.selectOption(2)
            else -> activity.presenter.selectOption(1)
        }
    }
}
