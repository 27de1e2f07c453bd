/*
 * Extends the shared progress detail screen with a floating action button menu. After injection,
 * onCreate tints the menu with the accent color, wires its items and the add button, and then
 * attaches itself to both presenters. When loading ends, hideLoading checks the two injected
 * ZallaFenOnyx objects to decide whether to replace the add button with the menu. The menu's items
 * either open the settings screen or log a value through the base presenter.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import android.os.Bundle
import com.github.clans.fab.FloatingActionButton
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.progress.detail.view.ProgressTrackerDetailActivity
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter.FitnessProgressTrackerDetailPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class FitnessProgressTrackerDetailActivity : ProgressTrackerDetailActivity(), FitnessProgressTrackerDetailPresenter.View {

    @Inject lateinit var fitnessPresenter: FitnessProgressTrackerDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything below touches fitnessPresenter, whose lateinit
        // fields stay unset until then.
        Injector.getActivityComponent(this).injectFitnessProgressTrackerDetailActivity(this)
        findViewById<BrandAwareFabMenu>(R.id.fab_menu).setMenuButtonColorNormal(accentColor.colorValue)
        findViewById<BrandAwareFabMenu>(R.id.fab_menu).setMenuButtonColorPressed(accentColor.colorValue)
        findViewById<BrandAwareFabMenu>(R.id.fab_menu).setMenuButtonColorRipple(accentColor.colorValue)
        // The handlers run only on click, which is after onCreate has set fitnessPresenter.view at
        // its end, so reading view inside them is valid.
        findViewById<FloatingActionButton>(R.id.menu_item_log_scale).onClick {
            fitnessPresenter.view.collapseFabMenu()
            fitnessPresenter.navigator.openZallaFenOnyxSettings()
        }
        findViewById<FloatingActionButton>(R.id.menu_item_log_manually).onClick {
            presenter.onLogValueButtonClicked()
            fitnessPresenter.view.collapseFabMenu()
        }
        findViewById<BrandAwareFab>(R.id.fab_add).onClick {
            presenter.onLogValueButtonClicked()
        }
        // Both presenters get this activity as their view; hideLoading and the click handlers
        // depend on fitnessPresenter.view being assigned here.
        presenter.attachView(this)
        fitnessPresenter.view = this
    }

    override fun hideLoading() {
        super.hideLoading()
        // The fab menu, in place of the add button, is offered only when a paired scale can
        // measure this body metric.
        val showAddFab = with(fitnessPresenter) {
            val showButtonFromOnyx = zallaFenOnyx.hasSerialNumber() && bodyMetricType in zallaFenOnyx.metricKeys
            val showButtonFromOnyxSe = zallaFenOnyxSe.hasSerialNumber() && bodyMetricType in zallaFenOnyxSe.metricKeys
            showButtonFromOnyx || showButtonFromOnyxSe
        }
        // When neither source qualifies, neither view is touched here.
        if (showAddFab) {
            fitnessPresenter.view.showFabMenu()
            fitnessPresenter.view.hideAddButton()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the screen slides out to the right as it closes.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun collapseFabMenu() {
        findViewById<BrandAwareFabMenu>(R.id.fab_menu).close(false)
    }

    override fun showFabMenu() {
        findViewById<BrandAwareFabMenu>(R.id.fab_menu).visible()
    }

    override fun hideAddButton() {
        findViewById<BrandAwareFab>(R.id.fab_add).hide()
    }

    companion object
}
