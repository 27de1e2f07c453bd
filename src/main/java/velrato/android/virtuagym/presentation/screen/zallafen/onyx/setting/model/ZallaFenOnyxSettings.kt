/*
 * An immutable snapshot of the profile shown on the settings screen. Birthday, age and activity
 * level may be null, and height comes both as a value and as display text.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model

import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel

class ZallaFenOnyxSettings(
        val gender: Gender,
        val birthday: Timestamp?,
        val age: Int?,
        val height: Height,
        val userHeightFormatted: String,
        val activityLevel: ZallaFenOnyxActivityLevel?
)
