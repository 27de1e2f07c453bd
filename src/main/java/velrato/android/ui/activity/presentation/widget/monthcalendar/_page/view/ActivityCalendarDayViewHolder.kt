/*
 * Binds one cell of the month grid to a day, tracks which activity icons the cell shows, and
 * restyles its date label as selected, today, out of range or plain. Its dependencies are injected
 * from the view's component as soon as it is constructed. The page must set day, month and
 * monthSetup before it calls either style method, because both methods read those lateinit fields.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexboxLayout
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarSetup
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ActivityCalendarDayViewHolder(val itemView: View) {

    /**
     * The date this cell stands for. Cells whose day falls outside month are never styled as
     * selected.
     */
    lateinit var day: Timestamp
    lateinit var month: Timestamp
    @Inject lateinit var pageBus: ActivityCalendarPageBus
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var context: Context
    @Inject lateinit var accentColor: AccentColor
    lateinit var monthSetup: MonthCalendarSetup
    /**
     * Only styleAsSelected sets this and only resetDayStyle clears it. The grid finds the current
     * selection by scanning its holders for this flag.
     */
    var selected = false
    /**
     * Icon views keyed by drawable resource id, so each icon appears at most once per cell. The
     * page also reads and removes entries here when it swaps done and undone icons.
     */
    var iconViews: MutableMap<Int, ImageView> = LinkedHashMap()

    init {
        InjectorActivityUI.getViewComponent(itemView).injectActivityCalendarDayViewHolder(this)
    }

    /**
     * Creates and appends an icon only when its resource id is not already tracked, so loading the
     * same items again adds no duplicate icons.
     */
    fun addIcon(resId: Int) {
        if (!iconViews.containsKey(resId)) {
            val imageView = ImageView(context)
            imageView.setImageResource(resId)
            imageView.setPadding(2.dpToPx(context), 0, 2.dpToPx(context), 0)
            iconViews[resId] = imageView
            itemView.findViewById<FlexboxLayout>(R.id.icon_container).addView(imageView)
        }
    }

    /**
     * Does nothing for days outside the page's month, so those cells stay blank. Otherwise it
     * shows the circle behind a bold white date.
     */
    fun styleAsSelected() {
        if (day.isSameMonth(month)) {
            selected = true
            itemView.findViewById<TextView>(R.id.date).setTextColor(ResourcesCompat.getColor(itemView.resources, com.brightcove.player.R.color.white, null))
            itemView.findViewById<TextView>(R.id.date).setTypeface(itemView.findViewById<TextView>(R.id.date).getTypeface(), Typeface.BOLD)
            itemView.findViewById<BrandAwareImageView>(R.id.circle).show()
        }
    }

    /**
     * Restores the unselected look. Today takes the accent colour, days before minDate or after
     * maxDate take the secondary colour and stop taking clicks, and every other day uses the
     * primary colour. Today is checked first, so it keeps the accent colour even when it is out of
     * range.
     */
    fun resetDayStyle() {
        selected = false
        itemView.findViewById<BrandAwareImageView>(R.id.circle).visibility = View.INVISIBLE
        var dateColor = ContextCompat.getColor(itemView.context, R.color.fg_text_primary)

        if (day.isToday) {
            dateColor = accentColor.colorValue
        } else if ((monthSetup.minDate != null && day.isBefore(monthSetup.minDate!!)) ||
                (monthSetup.maxDate != null && day.isAfter(monthSetup.maxDate!!))) {
            dateColor = ContextCompat.getColor(itemView.context, R.color.fg_text_secondary)
            itemView.findViewById<ConstraintLayout>(R.id.day).isClickable = false
        }
        itemView.findViewById<TextView>(R.id.date).setTextColor(dateColor)
        itemView.findViewById<TextView>(R.id.date).setTypeface(itemView.findViewById<TextView>(R.id.date).getTypeface(), Typeface.NORMAL)
    }
}
