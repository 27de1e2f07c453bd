/*
 * Supplies the completed dialog's pager with one new page fragment per model.
 */
package velrato.android.features.habits.presentation.dialog

/**
 * fragmentManager must be non-null; the !! throws otherwise.
 */
class HabitCompletedDialogPagerAdapter(fragmentManager: androidx.fragment.app.FragmentManager?, val pages: List<HabitCompletedDialogModel>) : androidx.fragment.app.FragmentStatePagerAdapter(fragmentManager!!) {
    override fun getCount(): Int = pages.size

    override fun getItem(pageNumber: Int): androidx.fragment.app.Fragment =
        HabitCompletedDialogPageFragment.newInstance(pages[pageNumber])

    /**
     * POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of reusing
     * the existing fragments.
     */
    override fun getItemPosition(item: Any) = androidx.fragment.app.FragmentPagerAdapter.POSITION_NONE
}
