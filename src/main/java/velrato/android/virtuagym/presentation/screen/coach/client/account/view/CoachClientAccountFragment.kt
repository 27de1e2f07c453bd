/*
 * Shows a coach's client account tab and acts as the presenter's view. onViewCreated injects
 * fields, wires pull to refresh, the disconnect card and the unsubscribe card, and then hands
 * itself to the presenter. onResume shows the tab tip, subscribes to sync events and rechecks card
 * visibility, and onPause clears the presenter's and cards' subscriptions again so the listeners
 * are not doubled. The presenter calls back through the View methods to show progress,
 * confirmation and error dialogs, stop the refresh spinner or finish the activity.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.cardio.DialogShower

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.CoachClientAccountPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.fragment_coach_client_account.*

import javax.inject.Inject

class CoachClientAccountFragment : Fragment(), CoachClientAccountPresenter.View {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    @Inject
    lateinit var accent: AccentColor

    /**
     * Each showProgress replaces this with a new dialog, and hideProgress dismisses only the
     * latest one, so a single request at a time is expected.
     */
    private var loadingDialog: LoadingDialog? = null

    @Inject
    lateinit var presenter: CoachClientAccountPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the view.
        return inflater.inflate(R.layout.fragment_coach_client_account, container, false)
    }

    override fun onPause() {
        super.onPause()

        // Removes the presenter's sync listener and any pending unsubscribe result, so the
        // subscription added in onResume is never doubled.
        presenter.subscriptions.clear()
        // The child cards keep their own subscriptions and are released here together with the
        // presenter's.
        activate_coach_client_card.unsubscribe()
        client_info_card.presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already run by now, so presenter.view is set before these calls reach
        // it.
        presenter.showTabTipIfNeeded()
        presenter.subscribeToSyncEvents()
        // Only users with the edit member permission get the unsubscribe card revealed; showRetry
        // just makes it visible.
        if (presenter.userHasEditMemberPermission()) {
            showRetry()
        }
        activate_coach_client_card.refreshCardVisibility()
        client_info_card.refreshCardVisibility()
        product_card.refreshCardVisibility()
        disconnect_client_card.refreshCardVisibility()
        // The margin depends on selected-client prefs, so it is recomputed on each resume and
        // again in showClientDetails after a sync.
        updateProductCardMargin()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: presenter, dialogFactory, accent and the other fields read below and in
        // later callbacks are lateinit.
        Injector.getFragmentComponent(this@CoachClientAccountFragment).injectCoachClientAccountFragment(this@CoachClientAccountFragment)
        swipe_refresh.setOnRefreshListener { presenter.onSwipeToRefresh() }

        with(scroll_view) {
            // Read before setPadding changes it. For example, 16px of layout padding and a 48px
            // navigation bar give 64px.
            val scrollViewPaddingBottom = scroll_view.paddingBottom
            // Extra bottom padding so the content can scroll above the navigation bar
            setPadding(paddingLeft, paddingTop, paddingRight, scrollViewPaddingBottom + this@CoachClientAccountFragment.context!!.getNavigationBarHeight())
        }
        disconnect_client_card.setListener(object : DisconnectClientCard.Listener {
            override fun onDisconnected() {
                // A disconnect closes the whole activity, not just this tab.
                activity?.finish()
            }
        })
        client_unsubscribe_card.setText(R.string.unsubscribe)
        client_unsubscribe_card.setTextColor(ContextCompat.getColor(context!!, R.color.error))
        client_unsubscribe_card.setTextGravityAlignment(Gravity.CENTER)
        client_unsubscribe_card.setCardClickListener {
            // Without network the prompt is never offered; the user gets the network required
            // dialog instead.
            if (presenter.deviceHasNetwork()) {
                presenter.showUnsubscribeConfirmation()
            } else {
                presenter.showNetworkRequiredDialog()
            }
        }
        // Set last, which is early enough: the listeners above reach the presenter only on later
        // user input.
        presenter.view = this
    }

    override fun showClientDetails() {
        // Called from the sync finished listener. The product card rereads permissions, and the
        // activation card and margin follow the freshly synced client.
        product_card.presenter.updatePermissionState()
        activate_coach_client_card.refreshCardVisibility()
        updateProductCardMargin()
    }

    override fun showRetry() {
        client_unsubscribe_card.visible()
    }

    override fun showProgress() {
        // Null when the fragment is detached, so every ?. call below then does nothing. The dialog
        // cannot be cancelled by the user, so only hideProgress closes it.
        loadingDialog = activity?.let { LoadingDialog(it, R.string.please_wait) }
        loadingDialog?.color = accent.colorValue
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun hideProgress() {
        loadingDialog?.dismiss()
    }

    override fun showUnsubscribeConfirmation() {
        val confirmationDialog = dialogFactory.getPromptDialog(
                R.string.dialog_coach_client_unsubscribe_title,
                R.string.dialog_coach_client_unsubscribe_message)

        confirmationDialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                // The unsubscribe starts before the prompt closes; its own progress dialog then
                // covers the screen until a closure hides it.
                presenter.unsubscribeClient()
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        confirmationDialog.show()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun refreshData() {
        // Only the sync finished listener calls this, which ends the spinner started by pull to
        // refresh.
        swipe_refresh.isRefreshing = false
    }

    override fun showTabTip(tabExplanation: String) {
        val tabTipListener = object : TipCard.Listener {
            override fun onDismiss() {
                // Same key the presenter reads in showTabTipIfNeeded; writing false stops the tip
                // from showing on later resumes.
                VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_account_enabled", false)
            }
        }

        coach_tip_card.showCard(resources.getString(R.string.account_tab_tip_title), tabExplanation, tabTipListener)

        coach_tip_card.updatePointer(5, 5)
    }

    override fun showFinancialError() {
        // Reached when the unsubscribe fails with an HttpError whose body contains "financial".
        DialogShower.showDialog(R.string.error,
                dialogFactory,
                R.string.coach_client_unsubscribe_client_financial_link_error)
    }

    override fun showGenericError() {
        // Used for every other unsubscribe failure, HTTP or not.
        DialogShower.showDialog(R.string.error_server_timeout,
                dialogFactory,
                R.string.signuplogin_error_network_message)
    }

    override fun showNetworkRequiredDialog() {
        dialogFactory.getMessageDialogFromText(getString(R.string.error_action_requires_network)).show()
    }

    private fun updateProductCardMargin() {
        // A selected client that is not pending gives the 8dp top margin; a pending one, or no
        // selection, gives 0.
        val margin = if (userDetails.hasSelectedCoachClient && (!VelratoAppBase.prefs.getBoolean("selected_coach_client.is_pending", false))) {
            dimensionConverter.dpToPx(8f)
        } else {
            0
        }
        // Fresh params replace those from the layout, so the card is always match_parent by
        // wrap_content with only this top margin.
        val layout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layout.setMargins(0, margin, 0, 0)
        product_card.layoutParams = layout
    }
}
