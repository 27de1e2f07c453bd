package velrato.android.common.presentation.widget.tab

import androidx.fragment.app.Fragment

/**
 * Tab contains all of the relevant data on a single tab item.
 */
class Tab(val title: String, val fragment: Fragment)
