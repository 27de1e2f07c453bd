/*
 * A fragment for the coaching tab of a coach's client screen, showing intake and medical cards
 * plus a tip card that can be dismissed. While resumed, it listens to the sync bus. A finished
 * coach-client sync stops the pull-to-refresh spinner and reloads both cards, and no-connection
 * and HTTP errors go to CoachClientCoachingCallback. All of these subscriptions are dropped in
 * onPause and rebuilt in onResume, which also reloads the cards directly.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coach.coaching.CoachClientCoachingCallback
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.pro.sportgooi.R
import app.listener.CallbackDispatcher
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachClientCoachingFragment : Fragment() {

    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager
    @Inject
    lateinit var syncBus: SyncBus

    /**
     * Holds only the sync-bus subscriptions. clear() in onPause unsubscribes them but leaves the
     * container usable for the next onResume.
     */
    val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected in onCreate, before onResume uses syncBus.
        Injector.getFragmentComponent(this).injectCoachClientCoachingFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coach_client_info, container, false)
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Added on every resume and removed on pause, so sync callbacks only arrive while the
        // fragment is resumed.
        subscriptions.add(
                syncBus.subscribeSyncFinished(
                        object : CoachClientSyncFinishedAction() {
                            override fun onSyncFinished() {
                                hideRefreshIndicator()
                                updateEmergencyContact()
                            }
                        }
                )
        )
        // The two error subscriptions share one callback type, told apart by the 0 or 1 argument.
        subscriptions.add(
                syncBus.subscribeOnMainThread(SyncBus.sNoConnectionErrorObservable, CoachClientCoachingCallback(this, 0))
        )
        subscriptions.add(
                syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable, CoachClientCoachingCallback(this, 1))
        )

        // The cards reload on each resume, whether or not a sync runs.
        updateEmergencyContact()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val swipeRefresh = requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
        // Pull-to-refresh is routed to a CallbackDispatcher that receives this fragment.
        swipeRefresh.setOnRefreshListener(CallbackDispatcher(this))

        // The bottom inset is added to the padding taken from the layout so content can scroll
        // past the inset area. For example, 16 px of layout padding plus a 48 px inset gives 64
        // px.
        val bottomPadding = requireView().findViewById<NestedScrollView>(R.id.scroll_view).paddingBottom + UIExtensionsUtils.getBottomInset(requireContext())
        requireView().findViewById<View>(R.id.scroll_view).setPadding(
                requireView().findViewById<View>(R.id.scroll_view).paddingLeft,
                requireView().findViewById<View>(R.id.scroll_view).paddingTop,
                requireView().findViewById<View>(R.id.scroll_view).paddingRight,
                bottomPadding
        )

        // The tip shows while the preference is true, which is the default when unset. Dismissing
        // writes false, so the tip stays hidden on later visits.
        if (VelratoAppBase.prefs.getBoolean("coach.tab_tip_coach_coaching_enabled", true)) {
            val listener = object : TipCard.Listener {
                override fun onDismiss() {
                    VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_coaching_enabled", false)
                }
            }
            val title = resources.getString(R.string.coaching_tab_tip_title)
            val explanation = resources.getString(R.string.coaching_tab_tip_explanation)
            requireView().findViewById<TipCard>(R.id.coach_tip_card).showCard(title, explanation, listener)
            requireView().findViewById<TipCard>(R.id.coach_tip_card).updatePointer(4, 5)
        }
    }

    /**
     * Reloads intake data, then resets the medical card's emergency-contact area to its
     * has-contact state (name and phone shown, no-contact message hidden) before asking the
     * medical presenter to load. It uses requireView, so it throws IllegalStateException if called
     * while the fragment has no view.
     */
    fun updateEmergencyContact() {
        requireView().findViewById<IntakeCard>(R.id.intake_card).presenter.loadIntakeData()

        val medicalCard = requireView().findViewById<MedicalCard>(R.id.medical_card)
        val name = medicalCard.findViewById<TextView>(R.id.emergency_contact_name)
        UIExtensionsUtils.show(name)
        val phone = medicalCard.findViewById<TextView>(R.id.emergency_contact_phone)
        UIExtensionsUtils.show(phone)
        val noEmergencyContactMessage = medicalCard.findViewById<TextView>(R.id.no_emergency_contact_message)
        UIExtensionsUtils.hide(noEmergencyContactMessage)
        medicalCard.presenter.loadMedicalInfo()
    }

    fun hideRefreshIndicator() {
        // Uses the nullable view, so a sync that finishes after the view is gone does nothing
        // here.
        val refreshLayout: SwipeRefreshLayout? = view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
        refreshLayout?.let {
            it.isRefreshing = false
        }
    }
}
