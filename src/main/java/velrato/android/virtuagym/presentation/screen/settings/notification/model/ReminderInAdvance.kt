/*
 * Lists the fixed reminder lead times as seconds plus a string resource. Each entry is formatted
 * by dividing its seconds into the unit its string expects. The companion map turns a stored
 * seconds value back into an entry.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.model

import android.content.Context
import velrato.android.virtuagym.pro.sportgooi.R

enum class ReminderInAdvance(val timeInSeconds : Long, val nameResId : Int) {
    FIVE_MINUTES(300, R.string.x_minutes_before_class),
    FIFTEEN_MINUTES(900, R.string.x_minutes_before_class),
    THIRTY_MINUTES(1800, R.string.x_minutes_before_class),
    ONE_HOUR(3600, R.string.x_hour_before_class),
    ONE_DAY(86400, R.string.x_day_before_class);

    /**
     * For example, FIFTEEN_MINUTES passes 900 / 60 = 15 to its string, and ONE_HOUR passes 3600 /
     * 3600 = 1.
     */
    fun toDisplayableString(context : Context) = when(this) {
        FIVE_MINUTES -> context.getString(this.nameResId, this.timeInSeconds / 60)
        FIFTEEN_MINUTES -> context.getString(this.nameResId, this.timeInSeconds / 60)
        THIRTY_MINUTES -> context.getString(this.nameResId, this.timeInSeconds / 60)
        ONE_HOUR -> context.getString(this.nameResId, this.timeInSeconds / 3600)
        ONE_DAY -> context.getString(this.nameResId, this.timeInSeconds / 86400)
    }

    companion object {
        /**
         * Keys are the seconds values, which are all distinct, so no entry is lost; a seconds
         * value not in the list gives null.
         */
        val map = ReminderInAdvance.values().associateBy(ReminderInAdvance::timeInSeconds)
    }
}
