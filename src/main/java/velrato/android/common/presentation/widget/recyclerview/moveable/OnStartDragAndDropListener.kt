package velrato.android.common.presentation.widget.recyclerview.moveable

/**
 * Interface for responding to a drag in order to allow the list item to be moved to a different
 * position in the list.
 */
interface OnStartDragAndDropListener
