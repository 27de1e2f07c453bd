/*
 * Presents every activity level as a radio option in a titled dialog and reports the chosen level
 * through the listener. The caller sets activityLevel beforehand so that setupContent can
 * pre-check the matching option.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view

import android.content.Context
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.virtuagym.pro.sportgooi.R

class ZallaFenOnyxActivityLevelDialog(context: Context, pickedListener: OnActivityLevelPickedListener) :
    RadioGroupDialog(context),
    RadioGroupDialog.Listener {

    interface OnActivityLevelPickedListener {
        fun onActivityLevelPicked(activityLevel: ZallaFenOnyxActivityLevel)
    }

    private val onActivityLevelPickedListener: OnActivityLevelPickedListener
    private val activityLevels = ZallaFenOnyxActivityLevel.values().toList()
    /**
     * This is read only in setupContent, so it must be assigned before that runs to have any
     * effect.
     */
    var activityLevel: ZallaFenOnyxActivityLevel? = null

    init {
        onActivityLevelPickedListener = pickedListener

        // Labels are built in the same order as activityLevels, so a selected index maps straight
        // back to its level.
        items = activityLevels.map {
            this.context.getString(it.activityLevelResId)
        }

        setTitle(R.string.device_setting_activity_level)

        setListener(this)
    }

    override fun onItemSelected(i: Int) {
        this.onActivityLevelPickedListener.onActivityLevelPicked(activityLevels[i])
    }

    /**
     * Levels are matched by id rather than by identity. When activityLevel is null, no option is
     * checked.
     */
    public override fun setupContent() {
        super.setupContent()

        // Check the item matching the current activity level
        activityLevel?.let { activityLevel ->
            activityLevels.forEachIndexed { index, level ->
                if (level.id == activityLevel.id) {
                    setCheckedItem(index)
                }
            }
        }
    }
}
