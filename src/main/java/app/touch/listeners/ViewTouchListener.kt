/*
 * Adapts one of eleven targets to View.OnTouchListener. Each secondary constructor stores its
 * argument together with a fixed integer tag, and onTouch switches on that tag to cast the stored
 * object back and run the matching touch handling. Some branches consume the event outright, some
 * forward it to a gesture detector, and some only report a blocking flag from the target. The
 * muscle group branch hit-tests a rendered bitmap. The return value follows the OnTouchListener
 * contract, where true marks the event as consumed.
 */
package app.touch.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemSwipeTouchHelperCallback
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.club.finder.view.DragAndTapGestureDetector
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity

import java.util.Locale
import java.util.Objects

/**
 * The private primary constructor keeps mAction and mObject paired, so the cast chosen in onTouch
 * always matches the type the secondary constructor received.
 */
class ViewTouchListener private constructor(
        private val mAction: Int,
        private val mObject: Any) : View.OnTouchListener {

    constructor(detector: GestureDetector) : this(8, detector)

    constructor(activity: ConfirmationView) : this(0, activity)

    constructor(viewHolder: TrainingDetailsActivityItemViewHolder) : this(1, viewHolder)

    constructor(helperCallback: TrainingDetailsListItemSwipeTouchHelperCallback) : this(2, helperCallback)

    constructor(viewHolder: TrainingDetailsLinkedActivitiesItemViewHolder) : this(3, viewHolder)

    constructor(view: RotatingSelectMuscleGroupView) : this(4, view)

    constructor(activity: ActivityEditorActivity) : this(5, activity)

    constructor(fragment: ActivityPlayerPageFragment) : this(6, fragment)

    constructor(gestureDetector: DragAndTapGestureDetector) : this(7, gestureDetector)

    constructor(activity: TrainingSettingsActivity) : this(9, activity)

    constructor(activity: TrainingDetailsOnboardingActivity) : this(10, activity)

    /**
     * Tag 10 is handled by the else arm, which is the only tag left once 0 to 9 are matched.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mAction) {
            0 -> {
                ConfirmationView.handleTouch(mObject as ConfirmationView, v, event)
                // Consumes every event after passing it on, so the view's own onTouchEvent is
                // skipped.
                return true
            }
            1 -> {
                val viewHolder = mObject as TrainingDetailsActivityItemViewHolder
                // A drag starts only on the first finger down while the item is in REORDER mode,
                // but all events are consumed regardless.
                if (event.actionMasked == MotionEvent.ACTION_DOWN &&
                    viewHolder.item.actionMode == ActivityDiaryDayItem.ActionMode.REORDER) {
                    viewHolder.dragListener?.onStartDrag(viewHolder)
                }
                return true
            }
            2 -> {
                val helperCallback = mObject as TrainingDetailsListItemSwipeTouchHelperCallback
                // The flag ends up true only for UP or CANCEL, and every other event resets it to
                // false. For example, DOWN and MOVE leave it false and the final UP sets it.
                // Returning false lets the view keep processing the touch.
                helperCallback.ignoreNextDirection = event.action == MotionEvent.ACTION_CANCEL ||
                        event.action == MotionEvent.ACTION_UP
                return false
            }
            3 -> {
                val viewHolder = mObject as TrainingDetailsLinkedActivitiesItemViewHolder
                // Unlike tag 1 there is no action mode check, so any DOWN starts a drag when a
                // drag listener is set.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    viewHolder.listeners.onDragListener?.onStartDrag(viewHolder)
                }
                return true
            }
            4 -> {
                val muscleGroupView = mObject as RotatingSelectMuscleGroupView
                val presenter = muscleGroupView.presenter
                // Throws NullPointerException when the view has no presenter, before any hit test
                // is done.
                Objects.requireNonNull(presenter)
                val action = event.actionMasked
                // Only DOWN and UP are hit-tested and consumed; MOVE and other actions fall
                // through to return false.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    val x = event.x.toInt() - v.left
                    val y = event.y.toInt()
                    // The view is drawn into a bitmap, so the color under the touch maps to a muscle group key.
                    val hitColorBitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                    // A fresh bitmap of the view's full size is drawn on each DOWN and UP, so the
                    // lookup reflects whatever the view currently shows.
                    v.draw(Canvas(hitColorBitmap))
                    var key: String? = null
                    // Points outside the bitmap, including row 0 and column 0, leave key null. The
                    // pixel becomes lowercase hex including alpha, e.g. opaque 0xFF336699 gives
                    // "ff336699", which is looked up in the colour map of the side currently
                    // shown.
                    if (x > 0 && x < hitColorBitmap.width && y > 0 && y < hitColorBitmap.height) {
                        val hitColor = Integer.toHexString(hitColorBitmap.getPixel(x, y)).toLowerCase(Locale.ROOT)
                        key = if (presenter.frontVisible) {
                            presenter.frontColours[hitColor]
                        } else {
                            presenter.backColours[hitColor]
                        }
                    }
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Keep track of the key pressed down, to compare it on release.
                        presenter.lastSelectedKey = key
                    } else {
                        // Must be up.
                        // Check if a key was found and the key is still the same as it was when we pressed down.
                        if (key != null && key == presenter.lastSelectedKey) {
                            var name = presenter.muscleGroupNames[key]

                            // Remove the key if it is currently selected, effectively deselecting.
                            if (presenter.selectedKey == key) {
                                key = null
                                name = null
                            }
                            // Selecting with null clears the selection, and the click listener
                            // then also receives null for both key and name.
                            presenter.selectMuscleGroup(key)

                            presenter.view.getMuscleGroupClickedListener()?.onMuscleGroupClicked(key, name)
                        }
                    }
                    return true
                }
                return false
            }
            // Tags 5, 6 and the else arm consume the event exactly when the target reports touch
            // as blocked; otherwise the view handles it normally.
            5 -> return (mObject as ActivityEditorActivity).isTouchBlocked
            6 -> return (mObject as ActivityPlayerPageFragment).isTouchBlocked
            // Whatever the detector reports as handled becomes the consumed flag.
            7 -> return (mObject as DragAndTapGestureDetector).onTouchEvent(event)
            8 -> return (mObject as GestureDetector).onTouchEvent(event)
            // Touches are consumed while the density picker flag is set.
            9 -> return (mObject as TrainingSettingsActivity).isDensityPickerActive
            else -> return (mObject as TrainingDetailsOnboardingActivity).isTouchBlocked
        }
    }
}
