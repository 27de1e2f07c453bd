/*
 * Saves one developer toggle as a boolean preference, with the key picked by the index given at
 * construction. Each branch calls the presenter before writing the checked state. The last branch
 * also ticks the access screen box when checked.
 */
package app.devsettings

import android.widget.CompoundButton

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.virtuagym.pro.sportgooi.R

class DevSettingsCheckListener(
    val activity: DevSettingsActivity,
    // Selects which dev setting this listener stores
    val toggleSetting: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (toggleSetting) {
            0 -> {
                // The presenter is told before the write, so it still sees the old stored value if
                // it reads it during this call.
                activity.presenter.onDevSettingChanged()
                VelratoAppBase.prefs.putBoolean("dev.use_acceptance", isChecked)
            }
            1 -> {
                activity.presenter.onDevSettingChanged()
                VelratoAppBase.prefs.putBoolean("dev.usetest", isChecked)
            }
            2 -> {
                activity.presenter.onDevSettingChanged()
                VelratoAppBase.prefs.putBoolean("dev.act_as_user", isChecked)
            }
            3 -> {
                activity.presenter.onDevSettingChanged()
                VelratoAppBase.prefs.putBoolean("dev.force_cma_access_screen", isChecked)
            }
            else -> {
                activity.presenter.onDevSettingChanged()
                VelratoAppBase.prefs.putBoolean("dev.force_vg_oauth_authentication", isChecked)
                // Checking that box from code fires its own change listener if one is attached;
                // unchecking here leaves the other box as it is.
                if (isChecked) {
                    activity.findViewById<BrandAwareCheckBox>(R.id.devsettings_use_cma_access_screen).isChecked = true
                }
            }
        }
    }
}
