/*
 * Declares an empty marker interface with no members, which UnitTextView implements.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set

interface CounterView
