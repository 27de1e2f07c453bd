/*
 * Hosts the pro pricing screen and implements the presenter's View by showing, hiding and filling
 * layout views. onCreate inflates the layout, injects dependencies and wires five buttons to a
 * click listener by index. It then links itself and the presenter, shows the loader and starts
 * loadPrices in the presenter's scope with a CallbackDispatcher as the purchase listener. The
 * presenter later calls back to fill the prices or show the error dialog. A purchase
 * acknowledgement ends in a confirmation dialog, and either of its buttons finishes the activity
 * with RESULT_OK.
 */
package velrato.android.common.presentation.screen.pro.pricing.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import app.listener.CallbackDispatcher
import app.propricing.ProPricingClickListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.goneUnlessPrebrander
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.show
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.confirmationpro.ConfirmationProDialog
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_pro_pricing.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProPricingActivity : BaseActivity(), ProPricingPresenter.View {

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED, which is also 0.
         */
        const val RESULT_CANCELED = 0
    }

    @Inject
    lateinit var presenter: ProPricingPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Suppress("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pro_pricing)
        // Comes after setContentView and before any use of presenter or dialogFactory; both are
        // lateinit and throw if read before this call.
        CommonInjector.getActivityComponent(this).injectProPricingActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.black_fifty_percent_alpha, screen_container)

        close_icon.goneUnlessPrebrander()

        // Each listener gets this activity and a fixed index for its button: 0 quarter, 1 month, 2
        // year, 3 action, 4 close.
        quarter_button.setOnClickListener(ProPricingClickListener(this, 0))
        month_button.setOnClickListener(ProPricingClickListener(this, 1))
        year_button.setOnClickListener(ProPricingClickListener(this, 2))
        action_button.setOnClickListener(ProPricingClickListener(this, 3))
        close_icon.setOnClickListener(ProPricingClickListener(this, 4))

        // The count is passed twice: once to pick the plural form and once as the format argument.
        twelve_months_text.text = resources.getQuantityString(R.plurals.month, 12, 12)
        quarter_text.text = resources.getQuantityString(R.plurals.month, 3, 3)
        month_text.text = resources.getQuantityString(R.plurals.month, 1, 1)

        scroll_view.hide()
        close_icon.show()

        // Both links must be in place before loadPrices or any purchase callback runs. The
        // presenter calls back into view, and acknowledgements reach the presenter only through
        // this listener.
        presenter.view = this
        presenter.becomeProInteractor.listener = presenter

        if (presenter.userDetails.isPro) {
            // The pro pricing screen should never be shown to users that are already pro.
            presenter.view.finish()
        }

        presenter.view.showLoader()

        // Wraps the presenter and is handed to the billing client as its PurchasesUpdatedListener.
        val updatesListener = CallbackDispatcher(presenter)

        // loadPrices suspends, so it runs in the presenter's scope and onCreate returns while the
        // loader is showing.
        presenter.scope.launch {
            presenter.loadPrices(updatesListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so each return to this screen from another activity counts as a
        // new screen view.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.PRO_PRICING)
    }

    /**
     * launchBillingFlow needs an Activity, so the presenter passes the client and params here.
     */
    override fun launchSubscriptionPurchaseFlow(billingClient: BillingClient, purchaseParams: BillingFlowParams) {
        billingClient.launchBillingFlow(this, purchaseParams)
    }

    /**
     * The buttons become invisible rather than gone, so they keep their space in the layout;
     * hideLoader reverses each change.
     */
    override fun showLoader() {
        loader.visible()
        year_button.invisible()
        quarter_button.invisible()
        month_button.invisible()
        action_button.invisible()
    }

    override fun showConfirmationDialog() {
        // Both buttons act the same way, so dismissing the dialog still reports success.
        val okCancelDialogListener = object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                presenter.view.finishWithSuccess()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                presenter.view.finishWithSuccess()
            }
        }
        ConfirmationProDialog(okCancelDialogListener).showDialog(this)
    }

    override fun finishWithSuccess() {
        // RESULT_OK tells the caller that a purchase was acknowledged.
        setResult(
            Activity.RESULT_OK
        )
        finish()
    }

    override fun hideLoader() {
        loader.invisible()
        year_button.visible()
        quarter_button.visible()
        month_button.visible()
        action_button.visible()
    }

    override fun showMonthPrice(recurringPrice: String) {
        price_month.text = recurringPrice
    }

    override fun showQuarterPrice(quarterlyPrice: String) {
        price_quarter.text = quarterlyPrice
    }

    override fun showYearPrice(yearlyPrice: String) {
        price_year.text = yearlyPrice
    }

    override fun showQuarterSavings(savingsPercentage: Int) {
        // The rounded percentage is passed unchanged as the format argument, including a negative
        // value when the plan costs more than monthly.
        val savingsText = resources.getString(R.string.become_pro_saving, savingsPercentage)
        price_quarter_savings.text = savingsText
    }

    override fun showYearSavings(savingsPercentage: Int) {
        val savingsText = resources.getString(R.string.become_pro_saving, savingsPercentage)
        price_year_savings.text = savingsText
    }

    override fun showMonthWeeklyPrice(money: Double) {
        // String.format uses the default locale, so the decimal separator follows the device
        // setting; for example, 2.3077 becomes 2.31.
        price_month_week.text = resources.getString(R.string.per_week, String.format("%.2f", money))
    }

    override fun showQuarterWeeklyPrice(money: Double) {
        price_quarter_week.text = resources.getString(R.string.per_week, String.format("%.2f", money))
    }

    override fun showYearWeeklyPrice(money: Double) {
        price_year_week.text = resources.getString(R.string.per_week, String.format("%.2f", money))
    }

    override fun showMonthHighlight() {
        month_background_gradient.visible()
    }

    override fun showQuarterHighlight() {
        three_months_background_gradient.visible()
    }

    /**
     * Swaps the two backgrounds so only the selected one shows.
     */
    override fun showMostPopularSelected() {
        most_popular_unselected_background.gone()
        most_popular_selected_background.visible()
    }

    /**
     * Also clears both plan gradients that showMonthHighlight and showQuarterHighlight turn on.
     */
    override fun showMostPopularUnselected() {
        three_months_background_gradient.gone()
        month_background_gradient.gone()
        most_popular_unselected_background.visible()
        most_popular_selected_background.gone()
    }

    override fun showErrorLoadingPricesMessage() {
        // Called when no inventory is returned; by then the presenter has already hidden the
        // loader.
        dialogFactory.getMessageDialogFromResource(R.string.error_retrieving_prices).show()
    }
}
