/*
 * Fills an OK dialog with an achievement's badge, its name, and either the achieved message with
 * the date it was achieved or the hint for reaching it. setupContent looks its views up by id in
 * the layout returned by getContentLayoutResId, so the badge, name, message and achieved_on ids
 * must all exist in that layout. The dialog itself is injected through a component built for the
 * badge view.
 */
package velrato.android.features.achievements.presentation.widget

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.injection.component.AchievementsViewComponent
import velrato.android.virtuagym.pro.sportgooi.R

class AchievementDialog(bindContext: Context, private val achievement: Achievement) : OkDialog(bindContext) {

    init {
        setTitle(R.string.dialog_achievement_title)
    }

    override fun setupContent() {
        (CommonInjector.factory.createForView(AchievementsViewComponent::class, findViewById<AchievementBadge>(R.id.badge)) as AchievementsViewComponent).injectAchievementDialog(this)

        // bind relies on the badge's own injected image loader and colors, which the badge sets up
        // in its constructor.
        findViewById<AchievementBadge>(R.id.badge).bind(achievement)
        findViewById<TextView>(R.id.name).text = achievement.definitionName

        if (achievement.achieved) {
            findViewById<TextView>(R.id.message).text = achievement.achievedMessage
        } else {
            findViewById<TextView>(R.id.message).text = achievement.hint
        }

        if (achievement.achieved) {
            // The formatted date, or the today/yesterday word, is passed as the format argument of
            // the achieved_on string.
            findViewById<TextView>(R.id.achieved_on).text = context.resources.getString(R.string.achieved_on, getDateString(achievement.timestampAchieved))
            findViewById<TextView>(R.id.achieved_on).visibility = View.VISIBLE
        } else {
            // GONE removes the row entirely, so a dialog for an unachieved achievement leaves no
            // empty gap.
            findViewById<TextView>(R.id.achieved_on).visibility = View.GONE
        }
    }

    /**
     * The date is first formatted in the device's date format and then replaced by the localized
     * "today" or "yesterday" string when it matches, so a timestamp from the current day shows the
     * "today" string instead of a date.
     */
    private fun getDateString(timestamp: Timestamp): String {
        var date = DateFormat.getDateFormat(context).format(timestamp.toDate())
        if (timestamp.isToday) {
            date = context.resources.getString(R.string.today)
        } else if (timestamp.isYesterday) {
            date = context.resources.getString(R.string.yesterday)
        }
        return date
    }

    override fun getContentLayoutResId(): Int = R.layout.dialog_achievement
}
