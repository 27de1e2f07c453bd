/*
 * Builds the progress screen as a ViewPager with two tabs, metrics at index 0 and body composition
 * at index 1. It keeps the presenter's flag, the edit-menu visibility and analytics in step with
 * the selected page. onCreate injects dependencies, wires the tabs and a page listener, then makes
 * itself the presenter's view and reads the intent extra that may open the second tab. Page
 * changes flip editMenuVisible and call invalidateOptionsMenu, so onPrepareOptionsMenu applies the
 * new visibility; the edit item opens the metrics selector.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import velrato.android.common.extensions.colorize
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.progress.overview.metrics.view.ProgressMetricsFragment
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.presentation.screen.progress.overview.presenter.ProgressOverviewPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_progress_metric_overview.*
import javax.inject.Inject

class ProgressOverviewActivity : BaseActivity(), ProgressOverviewPresenter.View {

    companion object

    @Inject
    lateinit var presenter: ProgressOverviewPresenter
    private val tabs = ArrayList<Tab>()
    private lateinit var tabAdapter: TabPagerAdapter
    /**
     * Starts true because the pager opens on the metrics tab, where the edit item is shown.
     */
    private var editMenuVisible = true

    override public fun hideEditMenu() {
        editMenuVisible = false
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which is where
        // editMenuVisible is actually applied.
        invalidateOptionsMenu()
    }

    override public fun scrollToBodyComposition() {
        // post queues the switch to run after onCreate returns, once the adapter is attached;
        // index 1 is the body-composition tab because it was added second.
        pager.post { pager.currentItem = 1 }
    }

    override public fun finish() {
        super.finish()
        // Replaces the default exit animation and must follow super.finish() to apply to this
        // close.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_metric_overview)
        // Injection must happen before any use of presenter below, because it is lateinit.
        Injector.getActivityComponent(this).injectProgressOverviewActivity(this)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.title = getString(R.string.progress)
        toolbar.colorize()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, overview_layout)

        val stepsTitle = resources.getString(R.string.metrics)
        // The order of these adds fixes the page indexes, and the listener and
        // scrollToBodyComposition both rely on body composition being index 1.
        tabs.add(Tab(stepsTitle, ProgressMetricsFragment()))

        val weightTitle = resources.getString(R.string.body_composition_tab)
        tabs.add(Tab(weightTitle, BodyCompositionFragment()))

        tabAdapter = TabPagerAdapter(supportFragmentManager)
        tabAdapter.addTabs(tabs)

        // With saving disabled the pager does not restore its last page on recreation, so the
        // starting page comes only from the intent extra.
        pager.isSaveEnabled = false
        pager.adapter = tabAdapter
        // A limit of 2 covers both pages, so neither tab's fragment is torn down when the user
        // swipes away from it.
        pager.offscreenPageLimit = 2
        pager.pageMargin = resources.getDimension(R.dimen.keyline1).toInt()
        pager.setPageMarginDrawable(R.color.bg_screen_secondary)

        tab_layout.setupWithViewPager(pager)

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Example: selecting page 1 sets the flag true, hides the edit item and tracks
                // body composition; returning to page 0 sets it false, shows the item and tracks
                // the overview. The flag is set before trackScreen because trackScreen reads it.
                presenter.showBodyComposition = position == 1
                if (position == 1) {
                    presenter.view.hideEditMenu()
                } else {
                    presenter.view.showEditMenu()
                }

                presenter.trackScreen()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Must come before the lines below and any listener callback, since they all reach the
        // view through presenter.view.
        presenter.view = this
        // A missing extra yields false, so the pager stays on metrics; otherwise the deferred page
        // change also fires onPageSelected, which hides the edit item.
        presenter.showBodyComposition = shouldShowBodyCompositionOnStart()
        if (presenter.showBodyComposition) {
            presenter.view.scrollToBodyComposition()
        }
    }

    override public fun onCreateOptionsMenu(menu: Menu?): Boolean {
        toolbar.inflateMenu(R.menu.menu_progress_overview)
        return super.onCreateOptionsMenu(menu)
    }

    override public fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit item is handled here; every other item, such as the back arrow, goes to
        // the superclass.
        if (item.getItemId() == R.id.menu_edit) {
            val navigator = presenter.navigator
            val activity = navigator.activity
            navigator.startTransitionActivity(
                Intent(activity, ProgressMetricsSelectorActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override public fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // If the menu is null or lacks the edit item, the visibility step is skipped.
        val item = menu?.findItem(R.id.menu_edit)
        item?.isVisible = editMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override public fun onResume() {
        super.onResume()
        // Tracks the current tab each time the screen returns to the foreground, in addition to
        // tracking on page changes.
        presenter.trackScreen()
    }

    override public fun showEditMenu() {
        editMenuVisible = true
        invalidateOptionsMenu()
    }

    override public fun shouldShowBodyCompositionOnStart(): Boolean {
        return intent.getBooleanExtra("extra_show_body_composition_on_start", false)
    }
}
