/*
 * Holds the sub header view type, which the adapter and the span lookup both use.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

class GroupOverviewViewType {
    companion object {
        const val SUB_HEADER = 1
    }
}
