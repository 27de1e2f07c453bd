package velrato.android.virtuagym.presentation.screen.home.overview.view

import androidx.fragment.app.Fragment

import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem

/**
 * Empty placeholder fragment for the bottom navigation; all of its navigation callbacks do nothing.
 */
class HomeEmptyFragment : Fragment(), BottomNavigationItem.BottomNavItemView {
    override fun setActionBarTitle(title: String) {
        // noop
    }

    override fun clearBadge() {
        // noop
    }

    /**
     * This fragment shows nothing, so this and every other callback has nothing to update.
     */
    override fun refreshActionBar() {
        // noop
    }

    override fun setInAnimation(inAnimationResourceId: Int) {
        // noop
    }

    override fun hide() {
        // noop
    }

    override fun setOutAnimation(outAnimationResourceId: Int) {
        // noop
    }

    companion object {}
}
