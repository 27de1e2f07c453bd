/*
 * Serves pager pages from a list of fragments that can be replaced. The page count and each page
 * come straight from that list.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A null FragmentManager throws here, when the adapter is constructed.
 */
class HeartRateViewPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    var fragments: List<Fragment> = ArrayList()

    override fun getCount(): Int = fragments.size

    override fun getItem(pos: Int): Fragment = fragments.get(pos)
}
