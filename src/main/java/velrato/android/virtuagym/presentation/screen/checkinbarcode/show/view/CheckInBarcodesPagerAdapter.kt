/*
 * Pager adapter that serves a replaceable list of fragments, one per page.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CheckInBarcodesPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    var fragments: List<Fragment> = mutableListOf()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a replaced list
     * shows instead of stale fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
