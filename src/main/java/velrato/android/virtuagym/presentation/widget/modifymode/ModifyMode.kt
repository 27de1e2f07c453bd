package velrato.android.virtuagym.presentation.widget.modifymode

import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode

/**
 * Default implementation of the behavior for contextual "modify" action modes.
 *
 * Implementations of this class have the following responsibilities:
 *  - inflating, adding, and removal of [MenuItem]s in the action mode.
 *  - define through which listener messages are passed
 *  - handling of [MenuItem] click events
 */
abstract class ModifyMode<ListenerType : ModifyMode.Listener>(
    protected val activity: AppCompatActivity
) : ActionMode.Callback {

    /**
     * Id of a menu resource that connects to the action mode provided via this callback.
     */
    abstract val menuResId: Int

    /**
     * Non-null exactly while the action mode is shown; isActive depends on this.
     */
    var actionMode: ActionMode? = null
    protected var menu: Menu? = null
    var listener: ListenerType? = null

    /**
     * True if the action mode with this callback is currently enabled.
     */
    val isActive: Boolean
        get() = actionMode != null

    /**
     * Tells the system that the action mode for this class is invalid, so that it can be updated.
     */
    fun invalidateActionMode() {
        if (isActive) {
            actionMode!!.invalidate()
        }
    }

    /**
     * Keeps the menu so subclasses can add or remove items after inflation.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(menuResId, menu)
        this.menu = menu
        return true
    }

    /**
     * Clears the mode before notifying, so the listener sees isActive as false. The listener must
     * be set before the mode ends, or the double-bang throws.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        listener!!.onActionModeDestroyed()
    }

    /**
     * Components who wish to take action on actions coming from the action mode can do so through the interface that
     * this class defines.
     */
    interface Listener {
        fun onActionModeDestroyed()
    }
}
