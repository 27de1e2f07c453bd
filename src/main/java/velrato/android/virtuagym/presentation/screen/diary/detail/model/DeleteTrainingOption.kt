/*
 * The delete choices offered for a training, each pairing a label string resource with a
 * confirmation string resource.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

enum class DeleteTrainingOption(
    @StringRes val nameResId: Int,
    @StringRes val confirmationResId: Int,
) {
    DELETE_THIS_DAY(R.string.delete_this_day, R.string.confirm_delete_this_day),
    /**
     * This option and the one below share the same confirmation string and differ only in their
     * label.
     */
    DELETE_TODAY_AND_FUTURE_DAYS(
        R.string.delete_today_and_future_days,
        R.string.confirm_delete_this_and_future_days,
    ),
    DELETE_THIS_DAY_AND_FUTURE_DAYS(
        R.string.delete_this_and_future_days,
        R.string.confirm_delete_this_and_future_days,
    ),
    DELETE_ALL_DAYS(R.string.delete_all_days, R.string.confirm_delete_all_days),
}
