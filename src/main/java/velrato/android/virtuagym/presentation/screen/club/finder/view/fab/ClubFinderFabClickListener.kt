/*
 * Opens the search dialog, seeded with the selected service keys, on the clicked view's fragment
 * manager. The view's context must be a FragmentActivity or the cast throws.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.fab

import android.view.View
import androidx.fragment.app.FragmentActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog

class ClubFinderFabClickListener(private val selectedServiceKeys: ArrayList<String>) : View.OnClickListener {

    override fun onClick(v: View) {
        ClubFinderSearchDialog.newInstance(selectedServiceKeys).show((v.context as FragmentActivity).supportFragmentManager, "ClubFinderSearchDialog")
    }

}
