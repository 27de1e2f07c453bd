/*
 * Activity levels for the Onyx, each pairing the id stored in preferences with a label string
 * resource.
 */
package velrato.android.features.zallafen.domain.model.onyx.model

import velrato.android.virtuagym.pro.sportgooi.R

enum class ZallaFenOnyxActivityLevel(val id: Int, val activityLevelResId: Int) {
    LEVEL_ONE(0, R.string.activity_level_1),
    LEVEL_TWO(1, R.string.activity_level_2);

    companion object
}
