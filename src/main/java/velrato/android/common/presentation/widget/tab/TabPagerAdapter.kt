/*
 * Fragment pager adapter that holds its tabs as parallel SparseArrays of titles and fragments,
 * keyed by position. TabPager reads tabFragments to measure the current page.
 */
package velrato.android.common.presentation.widget.tab

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager?) : FragmentStatePagerAdapter(fragmentManager!!) {

    internal val titles = SparseArray<String>()
    internal val tabFragments = SparseArray<Fragment>()

    fun addTab(title: String, fragment: Fragment) {
        // Keying by the current size gives positions 0..n-1 in the order tabs are added, so a
        // third tab gets key 2.
        titles.append(titles.size(), title)
        tabFragments.append(tabFragments.size(), fragment)
    }

    fun addTabs(tabs: List<Tab>) {
        for (tab in tabs) {
            titles.append(titles.size(), tab.title)
            tabFragments.append(tabFragments.size(), tab.fragment)
        }
    }

    /**
     * The count follows the fragments, and titles grows in step with them through both add
     * methods.
     */
    override fun getCount(): Int {
        return tabFragments.size()
    }

    override fun getItem(position: Int): Fragment {
        return tabFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Forces all pages to be recreated when the data set changes
        return POSITION_NONE
    }
}
