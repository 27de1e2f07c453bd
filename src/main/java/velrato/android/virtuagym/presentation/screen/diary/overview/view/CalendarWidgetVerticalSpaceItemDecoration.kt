package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Spacing for the diary items of one day in the calendar widget: the list holds no day headers, so
 * the first row gets the content spacing above it and every row gets a small gap below, like the
 * rows under a header in the diary.
 */
class CalendarWidgetVerticalSpaceItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val topSpacing = context.resources.getDimension(R.dimen.content_spacing).toInt()
        // Raw pixels, as in the diary list, so the gap does not scale with screen density.
        val smallSpacing = 2

        val itemPosition = parent.getChildAdapterPosition(view)
        outRect.top = if (itemPosition == 0) topSpacing else smallSpacing
        outRect.bottom = smallSpacing
    }
}
