/*
 * Lets training rows be swiped left or right, but never dragged or removed. A swipe counts only
 * when the row is pulled at least swipeSuccessTarget pixels and then returns to rest. onChildDraw
 * records each frame's offset, and convertToAbsoluteDirection turns that offset into a direction
 * and a triggered flag. On release, a touch listener sets ignoreNextDirection so the row slides
 * back, and once dX reaches 0 the listener is called with the row's adapter position. Every frame
 * also paints the coloured background and icon behind the row, and haptic feedback fires once each
 * time the threshold is crossed.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.content.Context
import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesItemViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * DEFAULT_VALUE is passed as the drag flags, so only LEFT and RIGHT swipes are enabled.
 */
class TrainingDetailsListItemSwipeTouchHelperCallback(
    private val context: Context,
    private val swipeSuccessTarget: Int,
    private val swipeListener: OnSwipeListener
) : ItemTouchHelper.SimpleCallback(DEFAULT_VALUE, (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)) {

    /**
     * Set by the touch listener on release or cancel, and used and cleared by the next
     * convertToAbsoluteDirection call.
     */
    internal var ignoreNextDirection = false
    /**
     * Computed in convertToAbsoluteDirection from the offset of the last drawn frame, and read and
     * cleared in onChildDraw when the row is back at 0.
     */
    private var swipeTriggered = false
    /**
     * Keeps the vibration to one per crossing of the threshold.
     */
    private var hapticFeedbackGiven = false

    interface OnSwipeListener {
        fun onSwipeLeft(position: Int)
        fun onSwipeRight(position: Int)
    }

    /**
     * Only updated for a non-zero offset, so the direction from before the release survives until
     * dX returns to 0.
     */
    private var swipeDirection: Int = 0

    private var swipeOffset: Float = 0.0f

    private var swipedViewHolder: RecyclerView.ViewHolder? = null

    /**
     * With a target of 200, an offset of -200 or -250 counts as triggered, while -150 does not.
     */
    private fun isLeftSwipeTriggered() = swipeOffset <= -swipeSuccessTarget

    private fun isRightSwipeTriggered() = swipeOffset >= swipeSuccessTarget

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * ItemTouchHelper calls this whenever it needs movement flags. An offset of exactly 0 leaves
     * the previous direction and triggered state unchanged.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        when {
            (swipeOffset > 0) -> {
                swipeDirection = ItemTouchHelper.RIGHT
                swipeTriggered = isRightSwipeTriggered()
            }
            (swipeOffset < 0) -> {
                swipeDirection = ItemTouchHelper.LEFT
                swipeTriggered = isLeftSwipeTriggered()
            }
        }

        // Returning no directions makes ItemTouchHelper treat the release as below the swipe
        // threshold.
        if (ignoreNextDirection) {
            ignoreNextDirection = false
            return 0
        }

        // LEFT and RIGHT are already absolute, so the superclass returns them unchanged; it only
        // rewrites START and END.
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * Holders that are not SwipeableViewHolder keep both directions from the constructor.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when {
            (viewHolder is SwipeableViewHolder) ->
                when {
                    viewHolder.canSwipeLeft() && viewHolder.canSwipeRight() -> {
                        /*
                            For activities that support both left and right swipe, the default behaviour is respected.
                             */
                        super.getSwipeDirs(recyclerView, viewHolder)
                    }
                    viewHolder.canSwipeLeft() -> {
                        ItemTouchHelper.LEFT
                    }
                    viewHolder.canSwipeRight() -> {
                        ItemTouchHelper.RIGHT
                    }
                    else -> {
                        // Neither side is allowed, so the row cannot be swiped at all.
                        0
                    }
                }
            else -> super.getSwipeDirs(recyclerView, viewHolder)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Do nothing. The listeners are notified in onChildDraw, as onSwiped is only triggered *after* dragging is complete.
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only swipe frames drive the listener and haptics; the decoration below is drawn for
        // every action state.
        when(actionState) {
            ItemTouchHelper.ACTION_STATE_SWIPE -> {
                swipedViewHolder = viewHolder
                // The listener is installed again on every swipe frame. It returns false, so
                // RecyclerView still receives the event.
                recyclerView.setOnTouchListener { _, event ->
                    // Releasing the item lets it slide back instead of being swiped away.
                    ignoreNextDirection = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                    false
                }
                swipeOffset = dX
                // Example with a target of 200: the row is pulled to -250, so the next
                // convertToAbsoluteDirection stores LEFT and triggered. After release the row
                // animates back, and the frame with dX 0 calls onSwipeLeft once.
                if (swipeTriggered && dX == 0.0f) {
                    // The swiped item is back at its resting position, so the triggered swipe is handled once.
                    swipeTriggered = false // reset flag
                    hapticFeedbackGiven = false
                    swipedViewHolder?.run {
                        val position = adapterPosition
                        // The position is NO_POSITION when the item was removed or the adapter is
                        // waiting for a layout pass; no callback fires then.
                        if (position != RecyclerView.NO_POSITION) {
                            when (swipeDirection) {
                                ItemTouchHelper.LEFT -> {
                                    // swipe left
                                    swipeListener.onSwipeLeft(position)
                                }
                                ItemTouchHelper.RIGHT -> {
                                    // swipe right
                                    swipeListener.onSwipeRight(position)
                                }
                            }
                        }
                    }
                }
                // Uses the live offset, so feedback follows the finger, separately from
                // swipeTriggered. Falling back below the threshold re-arms the feedback.
                if (isRightSwipeTriggered() || isLeftSwipeTriggered()) {
                    if (!hapticFeedbackGiven) {
                        // FLAG_IGNORE_VIEW_SETTING vibrates even if the RecyclerView has haptic
                        // feedback disabled.
                        recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
                        hapticFeedbackGiven = true
                    }
                } else {
                    hapticFeedbackGiven = false
                }
            }
        }

        var statusColorId: Int = R.color.positive

        // Finished rows get a grey background and the uncheck icon. All other rows get the
        // positive colour and the check icon.
        var state =
            if (viewHolder is TrainingDetailsActivityItemViewHolder) {
                if (viewHolder.item.isDone) {
                    statusColorId = R.color.medium_grey
                    ItemState.UNCHECK
                } else {
                    ItemState.CHECK
                }
            } else {
                ItemState.CHECK
            }
        if (viewHolder is TrainingDetailsLinkedActivitiesItemViewHolder) {
            // all() returns true for an empty list, so a group with no items is also shown as
            // done.
            val isSuperSetDone = viewHolder.item.items.all { it.isDone }
            if (isSuperSetDone) {
                statusColorId = R.color.medium_grey
                state = ItemState.UNCHECK
            }
        }
        // The left swipe always uses the accent background and this icon, whatever the item's
        // state.
        val swipeLeftDrawable = R.drawable.ic_selectmode_white

        val icons = when(state) {
            ItemState.CHECK -> R.drawable.ic_check
            ItemState.UNCHECK -> R.drawable.ic_uncheck
        }

        // Paints the background and icon onto the canvas before super.onChildDraw shifts the row
        // by dX, so they show in the gap the row leaves.
        RecyclerViewSwipeDecorator.Builder(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        ).addSwipeLeftBackgroundColor(ContextCompat.getColor(context, R.color.accent))
            .addSwipeLeftActionIcon(swipeLeftDrawable)
            .addSwipeRightBackgroundColor(ContextCompat.getColor(context, statusColorId))
            .addSwipeRightActionIcon(icons)
            .decorate()
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    // Icon shown behind an item while swiping right.
    private enum class ItemState {
        CHECK,
        UNCHECK
    }

    companion object {

        /**
         * Zero drag flags disable dragging for this callback.
         */
        private const val DEFAULT_VALUE = 0
    }

}
