/*
 * List row for a section title string resource, with view type 1 and id Long.MAX_VALUE minus
 * ordinal, so ordinal 2 gives MAX_VALUE − 2.
 */
package velrato.android.common.presentation.adapter.subheader

import androidx.annotation.StringRes
import velrato.android.common.presentation.adapter.ListItem

class SubHeaderItem(val ordinal: Int, @StringRes val titleResId: Int) : ListItem {

    override fun getViewType(): Int {
        return 1
    }

    override fun getStableId(): Long {
        return Long.MAX_VALUE - ordinal
    }
}
