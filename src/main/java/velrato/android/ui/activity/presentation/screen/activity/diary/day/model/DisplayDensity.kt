/*
 * Lists the two display densities, each with a numeric id, a string resource for its label and a
 * technical name.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

enum class DisplayDensity(val id: Int, @StringRes val nameResId: Int, val technicalName: String) {
    DEFAULT(0, R.string.display_density_default_text, "default"),
    ADVANCED(1, R.string.display_density_advanced_text, "advanced");

    companion object
}
