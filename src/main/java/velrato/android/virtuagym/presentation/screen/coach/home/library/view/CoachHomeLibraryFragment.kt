/*
 * Library tab of the coach home screen, and the view side of CoachHomeLibraryPresenter. Injection
 * and the presenter.view assignment happen in onViewCreated. Each onResume re-runs the presenter's
 * visuals and tracking and refreshes the workout, video and activity cards. Bottom-navigation
 * callbacks set selected, which isScreenVisible reports to gate analytics. The limit warning hides
 * scroll_view and shows portal_locked_text with the maximum, while normal content does the
 * reverse.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.home.library.presenter.CoachHomeLibraryPresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.fragment_coach_home_library.*

import javax.inject.Inject

class CoachHomeLibraryFragment : Fragment(), BottomNavigationItem.BottomNavItemView, CoachHomeLibraryPresenter.View {

    @Inject
    lateinit var presenter: CoachHomeLibraryPresenter

    /**
     * True while this tab is selected; it starts false, so trackScreen sends nothing until
     * refreshActionBar runs.
     */
    private var selected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // We want the options menu callbacks from this fragment
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coach_home_library, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Only the club workouts card's presenter subscriptions are cleared here.
        club_workouts_card.presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the limit check and the tab tip are evaluated again.
        presenter.setScreenVisuals()
        presenter.trackScreen()

        club_workouts_card.refresh()
        vod_video_workouts.refresh()
        activities_card.refreshCardVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because injection happens here rather than in onCreate, presenter is uninitialised until
        // the view exists, which is why refreshActionBar checks isInitialized.
        Injector.getFragmentComponent(this).injectCoachHomeLibraryFragment(this)
        presenter.view = this
    }

    override fun refreshActionBar() {
        selected = true

        activity?.let { act ->
            (act as AppCompatActivity).setSupportActionBar(toolbar)
            // !! throws if setSupportActionBar left the activity without an action bar.
            act.supportActionBar!!.setTitle(R.string.library)
            UIExtensionsUtils.linkToolbarToScrollView(scroll_view, toolbar)
        }

        if (::presenter.isInitialized) {
            val presenter = presenter
            // Accessing the mapper fails early when it has not been injected yet
            presenter.coachClientDataMapper
            // Clears stored entries under the "selected_coach_client." prefix whenever this tab is
            // selected.
            VelratoAppBase.prefs.removeWithPrefix("selected_coach_client.")
            presenter.setScreenVisuals()
            presenter.trackScreen()
        }
    }

    override fun setActionBarTitle(title: String) {
    }

    override fun isScreenVisible(): Boolean {
        return selected
    }

    override fun showLimitWarning() {
        UIExtensionsUtils.gone(scroll_view)
    }

    override fun showPluralMessage(pluralId: Int, amount: Int) {
        // amount picks the plural form and also fills the format argument, so 3 gives the plural
        // text with 3 in it.
        val message = resources.getQuantityString(pluralId, amount, amount)
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun showTabTip() {
        val tabTipListener = object : TipCard.Listener {
            override fun onDismiss() {
                // Accessing the interactor fails early when it has not been injected yet
                presenter.tabTipPrefsInteractor
                // Storing false makes updateViewState stop showing the tip on later visits.
                VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_library_enabled", false)
            }
        }

        val title = resources.getString(R.string.library_tooltip_title)
        val explanation = resources.getString(R.string.library_tab_tip_explanation)
        coach_tip_card.showCard(title, explanation, tabTipListener)
        // Hides the pointer icon inside the tip card.
        coach_tip_card.findViewById<BrandAwareImageView>(R.id.pointer_icon).let { image ->
            UIExtensionsUtils.gone(image)
        }
    }

    override fun hide() {
        selected = false
    }

    /**
     * Leaving the tab through either clearBadge or hide marks it unselected.
     */
    override fun clearBadge() {
        selected = false
    }

    override fun setInAnimation(resId: Int) {
    }

    override fun setOutAnimation(resId: Int) {
    }

    override fun showMaxClients(maxCount: Int) {
        UIExtensionsUtils.visible(portal_locked_text)
        // Formats the warning with the membership's maximum client count.
        portal_locked_text.text = resources.getString(R.string.freemium_warning_max_clients_for_coaching, maxCount)
    }

    override fun hideLimitWarning() {
        UIExtensionsUtils.visible(scroll_view)
    }

    override fun showContent() {
        UIExtensionsUtils.gone(portal_locked_text)
    }
}
