/*
 * Declares ActivityAdapterViewType, a class with no members.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

class ActivityAdapterViewType
