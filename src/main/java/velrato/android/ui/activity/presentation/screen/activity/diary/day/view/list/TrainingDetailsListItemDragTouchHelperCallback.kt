/*
 * Gives training details lists a named drag callback that only passes the listener to
 * MovableItemTouchHelperCallback.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.common.presentation.widget.recyclerview.moveable.MovableItemTouchHelperCallback

class TrainingDetailsListItemDragTouchHelperCallback(listener: MovableItemTouchHelperCallback.Listener) : MovableItemTouchHelperCallback(listener)
