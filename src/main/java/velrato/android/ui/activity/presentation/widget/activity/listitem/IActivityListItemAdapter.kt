package velrato.android.ui.activity.presentation.widget.activity.listitem

/**
 * A contract for all open [ActivityListItemAdapter]s
 */
interface IActivityListItemAdapter<Item : ActivityListItem>
