/*
 * Runs the contextual action bar used while activities are selected in the workout editor. start()
 * opens the support action mode with this object as its callback. onPrepareActionMode then sets
 * the toggle title and shows the link and unlink items from the two flags. onActionItemClicked
 * passes each tapped item to the Listener. The allChecked flag is shared by both callbacks, which
 * keeps the toggle title in step with whether the next tap checks or unchecks all. Changes to
 * linkable or unlinkable only show once onPrepareActionMode runs again.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import velrato.android.virtuagym.presentation.widget.modifymode.ModifyMode
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class WorkoutEditorModifyMode @Inject constructor(
    activity: AppCompatActivity?) : ModifyMode<WorkoutEditorModifyMode.Listener>(activity!!) {

    override val menuResId: Int
        get() = R.menu.menu_workout_editor_modify_mode

    var linkable: Boolean = false
    var unlinkable: Boolean = false

    /**
     * Whether editing the single selected activity is offered; the menu has no edit item, so this
     * only records the state.
     */
    var isEditVisible: Boolean = true

    /**
     * Starts the action mode on the host activity with this callback.
     */
    fun start() {
        actionMode = activity.startSupportActionMode(this)
    }

    /**
     * True means the next toggle tap checks all, and the title then reads as check all.
     */
    private var allChecked = true

    interface Listener : velrato.android.virtuagym.presentation.widget.modifymode.ModifyMode.Listener {
        fun onMoveClicked()
        fun onDeleteClicked()
        fun onLinkClicked()
        fun onUnlinkClicked()
        fun onCheckAllClicked()
        fun onCopyClicked()
        fun onUncheckAllClicked()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // The listener is forced non-null, so a tap before a listener is set throws. Any id not
        // listed here is ignored but still reported as handled.
        when (item.getItemId()) {
            R.id.menu_move -> listener!!.onMoveClicked()
            R.id.menu_delete -> listener!!.onDeleteClicked()
            R.id.link -> listener!!.onLinkClicked()
            R.id.unlink -> listener!!.onUnlinkClicked()
            // Starting from true, the first tap calls onCheckAllClicked and flips the flag to
            // false, so the title becomes uncheck all. The next tap calls onUncheckAllClicked and
            // flips the flag back.
            R.id.toggle_all_none -> {
                if (allChecked) {
                    listener!!.onCheckAllClicked()
                } else {
                    listener!!.onUncheckAllClicked()
                }

                allChecked = !allChecked
                item.setTitle(if (allChecked) R.string.menu_check_all else R.string.menu_uncheck_all)
            }
            R.id.menu_copy -> listener!!.onCopyClicked()
        }

        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.findItem(R.id.toggle_all_none).setTitle(if (allChecked) R.string.menu_check_all else R.string.menu_uncheck_all)
        menu.findItem(R.id.link).isVisible = linkable
        menu.findItem(R.id.unlink).isVisible = unlinkable
        return false
    }
}
