/*
 * Presenter for the coach library tab that chooses between a client-limit warning and normal
 * content, and reports screen analytics. setScreenVisuals checks the club's freemium coaching
 * flag. When the flag is set, it loads the client count asynchronously and compares it with the
 * membership's maxClients; otherwise it goes straight to updateViewState. updateViewState shows
 * the content, and also the tab tip while the stored tip flag is still true. view must be assigned
 * before any of these run.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.presenter

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachHomeLibraryPresenter @Inject constructor() : ScreenPresenter() {
    /**
     * Set by the fragment in onViewCreated; every method here reads it, so calling one earlier
     * throws.
     */
    lateinit var view: View

    @Inject
    lateinit var model: CoachClientListModel
    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor
    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject
    lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper

    /**
     * Last count received in setScreenVisuals; it stays 0 until the first load, and stays 0
     * whenever freemium coaching is off.
     */
    var clientCount = 0
    /**
     * Holds the client-count subscription started in setScreenVisuals.
     */
    val subscriptions = CompositeSubscription()

    fun trackScreen() {
        // Tracks only while the fragment reports the tab as selected, so a hidden tab sends no
        // screen event.
        if (view.isScreenVisible()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_HOME_LIBRARY)
        }
    }

    fun setScreenVisuals() {
        if (clubFeatures.isFreemiumCoachingEnabled()) {
            subscriptions.add(model.getClientCount().ioToMainSingle().subscribeOnSuccess { clientCount ->
                this.clientCount = clientCount
                when {
                    // Strictly above the limit: with maxClients 5, six clients show the warning,
                    // while five go to updateViewState.
                    clientCount > coachMembershipInteractor.membershipType.maxClients -> {
                        view.showLimitWarning()
                        view.showMaxClients(coachMembershipInteractor.membershipType.maxClients)
                    }
                    else -> updateViewState()
                }
            })
        } else {
            updateViewState()
        }
    }

    fun updateViewState() {
        view.hideLimitWarning()
        view.showContent()
        // Reading the injected interactor fails fast when it was not injected
        tabTipPrefsInteractor
        // The flag defaults to true, so the tip keeps showing until the fragment's dismiss
        // listener stores false.
        if (VelratoAppBase.prefs.getBoolean("coach.tab_tip_coach_library_enabled",
                true))
        {
            view.showTabTip()
        }
    }

    interface View {
        fun showMaxClients(membershipTypeClients: Int)
        fun showTabTip()
        fun isScreenVisible(): Boolean
        fun hideLimitWarning()
        fun showContent()
        fun showLimitWarning()
        fun showPluralMessage(messageId: Int, quantity: Int)
    }
}
