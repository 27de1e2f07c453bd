/*
 * Lays out the diary list on a grid whose span count equals the screen width in pixels, so every
 * span size is effectively a width in pixels. The span lookup chooses a width from the adapter
 * item's view type: the keyline column, the content beside it, or the full row. Day items of types
 * 5–10 choose between full width and width minus the keyline using their isFullGrid flag. An
 * IndexOutOfBoundsException thrown during layout is logged and swallowed rather than crashing.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * The superclass starts with one span, and init replaces that with the screen width.
 */
class DiaryGridLayoutManager(var context: Context, var adapter: DiaryAdapter) : GridLayoutManager(context, 1) {
    // The span size for a full view row
    var fullSpanSize: Int = 0
    // The span size of the keyline column, taken from the keyline dimension
    var keylineSize: Int = 0

    init {
        // For example, a 1080 px wide screen gives 1080 spans. With keylineSize at 200, type 3
        // gets 200 spans, type 4 gets 880, and full rows get 1080.
        spanCount = displayMetrics.widthPixels

        fullSpanSize = displayMetrics.widthPixels

        keylineSize = (context.resources.getDimension(R.dimen.keyline_2_minus_16dp)).toInt()

        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items are read from the adapter at lookup time, so the lookup follows whatever
                // list the adapter currently holds.
                when (val viewType = adapter.items[position].getViewType()) {
                    3 -> return keylineSize
                    4 -> return fullSpanSize - keylineSize
                    2 -> return fullSpanSize
                    12 -> return fullSpanSize
                    else -> {
                        val item = adapter.items[position]

                        // Only these six types are cast to DiaryDayItem. Any other type falls back
                        // to the full row.
                        val validViewType = viewType == 5 ||
                            viewType == 8 ||
                            viewType == 9 ||
                            viewType == 6 ||
                            viewType == 7 ||
                            viewType == 10

                        val isFullGrid = if (validViewType) {
                            (item as DiaryDayItem).isFullGrid
                        } else {
                            true
                        }
                        if (isFullGrid) {
                            return fullSpanSize
                        } else {
                            return fullSpanSize - keylineSize
                        }
                    }
                }
            }
        }
    }

    /**
     * There is no backing field, so every read asks the WindowManager for fresh metrics. Init
     * reads it twice.
     */
    private val displayMetrics: DisplayMetrics
        get() {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            return metrics
        }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // If the exception is caught, that layout pass is abandoned after logging, rather than
        // crashing.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.logMessage("recreating the adapter list")
        }
    }
}
