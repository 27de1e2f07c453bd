/*
 * Holds one linked-activities group row: a header, an action-mode overlay with a checkbox and drag
 * handle, and a nested list of child activities. The delegate adapter sets item and adapter on
 * bind. The holder then answers drag and swipe queries from the group's action mode and its first
 * child. Entering or leaving action mode turns on CHANGING layout transitions and runs a 200 ms
 * header constraint transition that turns them off again when it ends. Header clicks and long
 * presses act for the whole group, reported at index 0.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.animation.LayoutTransition
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayLinkedActivitiesListeners
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityActionModeViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.view_holder_training_details_linked_list_item.view.*

class TrainingDetailsLinkedActivitiesItemViewHolder(itemView: View, val viewHolderBuilder: TrainingDetailsActivityItemViewHolderBuilder, val listeners: ActivityDiaryDayLinkedActivitiesListeners<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>, selector: CanSelectLinkedActivitiesItemViewHolder<ActivityDiaryDayItem, in LinkedActivitiesDiaryDayListItem>) : CanMoveActivityItemViewHolder(itemView), ActivityActionModeViewHolder, SwipeableViewHolder, SelectableViewHolder {

    // Set by the delegate adapter on every bind; any member reading it before the first bind
    // throws UninitializedPropertyAccessException.
    lateinit var item: LinkedActivitiesDiaryDayListItem
    // The constructor takes an in-projected selector, and this unchecked cast restores the exact
    // type arguments so bind can receive the group item; erased generics mean nothing is checked
    // at runtime.
    @Suppress("UNCHECKED_CAST")
    val selector = selector as CanSelectLinkedActivitiesItemViewHolder<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>
    // Assigned by the delegate adapter the first time the nested list is configured.
    lateinit var adapter: TrainingDetailsAdapter

    // Returns true only in DEFAULT mode when the first child's planned day starts before now, so
    // planned for later today gives true and tomorrow gives false. It throws if the group is empty
    // or the first child lacks an activity or plannedFor.
    override fun isActivityToday(): Boolean {
        var isPastActivity = false
        if (item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT) {
            val activity = item.items[DEFAULT_INDEX].activity!!
            if (activity.plannedFor!!.startOfDay().isBefore(Timestamp.Factory.now())) {
                isPastActivity = true
            }
        }
        return isPastActivity
    }

    override fun isReorderable(): Boolean {
        return item.actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT
    }

    // Left swipes need only DEFAULT mode; right swipes also need the first child planned for today
    // or earlier.
    override fun canSwipeLeft(): Boolean = isReorderable()

    override fun canSwipeRight(): Boolean = isReorderable() && isActivityToday()

    // The nested list is hidden and the row shrinks to 95% while it is dragged; onDragEnded
    // reverses both.
    override fun onSelected() {
        itemView.list.gone()
        animateScale(0.95f)
    }

    override fun onDragEnded() {
        itemView.list.visible()
        animateScale(1f)
    }

    override fun onActionModeEntered() {
        enableLayoutTransitions()

        // Entering action mode collapses the group, so the next bind rebinds the overlay and
        // nested list.
        item.isExpanded = false

        // Only in ADVANCED density, judged by the first child, are the nested holders told.
        // Positions not currently laid out return null and are skipped.
        if (item.items[DEFAULT_INDEX].displayDensity == DisplayDensity.ADVANCED) {
            for (i in 0 until item.items.size) {
                val holder = itemView.list.findViewHolderForAdapterPosition(i)?.let { holder -> holder as TrainingDetailsActivityItemViewHolder }

                holder?.onActionModeEntered()
            }
        }

        // The overlay controls are set before the header transition starts, so they are already in
        // place when the action container animates in.
        updateActionOverlay()

        // Show action container
        val transitionSet = AutoTransition()
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.duration = 200
        // Only the end callback acts. Once the transition finishes, CHANGING is switched off, so
        // later rebinds of the container do not animate.
        transitionSet.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                disableLayoutTransition()
            }

            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionStart(transition: Transition) {}
        })

        val constraintLayout = itemView.header
        val set = ConstraintSet()
        // Cloning copies the header's current constraints, so the only change applied is the
        // action container's visibility.
        set.clone(constraintLayout)
        set.setVisibility(R.id.action_container, View.VISIBLE)

        // beginDelayedTransition must come before applyTo so the constraint change is captured and
        // animated.
        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet)
        set.applyTo(constraintLayout)
    }

    override fun onActionModeExited() {
        enableLayoutTransitions()

        item.isExpanded = false

        // Unlike entry, the overlay, drag handle and checkbox are hidden at once rather than
        // animated.
        itemView.linked_activities_action_mode_overlay.gone()
        itemView.linked_activities_drag_handler.gone()
        itemView.linked_activities_checkbox.gone()

        if (item.items[0].displayDensity == DisplayDensity.ADVANCED) {
            for (i in 0 until item.items.size) {
                val holder = itemView.list.findViewHolderForAdapterPosition(i)?.let { holder -> holder as TrainingDetailsActivityItemViewHolder }

                holder?.onActionModeExited()
            }
        }

        // Hide action container
        val constraintLayout = itemView.header
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setVisibility(R.id.action_container, View.GONE)

        val transitionSet = AutoTransition()
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.duration = 200
        transitionSet.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                disableLayoutTransition()
            }

            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionStart(transition: Transition) {}
        })

        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet)
        set.applyTo(constraintLayout)
    }

    // The safe call makes this a no-op when enableLayoutTransitions has not yet given the
    // container a LayoutTransition.
    fun disableLayoutTransition() {
        itemView.container.layoutTransition?.disableTransitionType(LayoutTransition.CHANGING)
    }

    // The overlay is always shown. SELECT shows the checkbox and rebinds the selector, REORDER
    // swaps the checkbox for the drag handle, and any other mode changes nothing else.
    fun updateActionOverlay() {
        itemView.linked_activities_action_mode_overlay.visible()

        when (item.actionMode) {
            ActivityDiaryDayItem.ActionMode.SELECT -> {
                itemView.linked_activities_checkbox.visible()
                selector.bind(item)
            }
            ActivityDiaryDayItem.ActionMode.REORDER -> {
                itemView.linked_activities_checkbox.gone()
                itemView.linked_activities_drag_handler.visible()
            }
            else -> {}
        }
    }

    // Creates the LayoutTransition lazily and animates only size and position changes, over 200 ms
    // to match the header transition. Appearing and disappearing views switch without animation.
    fun enableLayoutTransitions() {
        if (itemView.container.layoutTransition == null) {
            itemView.container.layoutTransition = LayoutTransition()
        }

        itemView.container.layoutTransition.setDuration(LayoutTransition.CHANGING, 200)
        itemView.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        itemView.container.layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
    }

    override fun onSelectionChanged() {
        selector.onSelectionChanged()
    }

    // Tapping the overlay toggles the checkbox, so the whole overlay acts as the checkbox's touch
    // target in SELECT mode.
    init {
        // Linked activity listeners
        itemView.linked_activities_action_mode_overlay.setOnClickListener {
            itemView.linked_activities_checkbox.toggle()
        }
        // Returning false leaves the touch unconsumed; when no drag listener is set, pressing the
        // handle starts nothing.
        itemView.linked_activities_drag_handler.setOnTouchListener { _, event ->
            // Start dragging as soon as the handle is pressed
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                listeners.onDragListener?.onStartDrag(this)
            }
            false
        }
        // A header tap is reported as a click on the group's first child.
        itemView.header.setOnClickListener {
            listeners.innerOnItemClickedListener.onItemClicked(item, DEFAULT_INDEX)
        }
        // Returning true consumes the long press, so it is not also delivered as a click.
        itemView.header.setOnLongClickListener {
            listeners.innerOnItemLongClickedListener.onLongClicked(item)
            true
        }
    }

    companion object {
        /**
         * The first child stands for the group when reading its planned date, its display density
         * and the header click position.
         */
        private val DEFAULT_INDEX = 0
    }
}
