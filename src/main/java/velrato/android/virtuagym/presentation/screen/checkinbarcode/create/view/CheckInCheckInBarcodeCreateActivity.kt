/*
 * Hosts the form for creating a check-in barcode and wires it to the presenter. onCreate injects
 * dependencies, sets up the toolbar and system bars, and registers a button handler that asks the
 * interactor to build the barcode and the presenter to save it. An IllegalArgumentException from
 * building shows its message on the id field instead. onPause drops any pending save, and onResume
 * records a screen view.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class CheckInCheckInBarcodeCreateActivity : BaseActivity(), CheckInBarcodeCreateView {

    @Inject
    lateinit var presenter: CheckInBarcodeCreatePresenter

    override fun getBarcodeName(): String {
        return findViewById<BrandAwareEditText>(R.id.barcode_name).text?.toString().orEmpty()
    }

    override fun getBarcodeId(): String {
        return findViewById<BrandAwareEditText>(R.id.barcode_id).text?.toString().orEmpty()
    }

    override fun showIdError(error: String?) {
        findViewById<BrandAwareEditText>(R.id.barcode_id).error = error
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_barcode_create)

        // Injection must run before the click handler or any presenter field is used, since they
        // are lateinit.
        Injector.getActivityComponent(this).injectCheckInBarcodeCreateActivity(this)

        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.check_in_barcode_create_title)
        displayCancel(findViewById(R.id.toolbar) as BrandAwareToolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById(R.id.screen_container) as LinearLayout)

        findViewById<BrandAwareRaisedButton>(R.id.button).setOnClickListener {
            try {
                // Empty fields arrive as empty strings because both getters fall back to orEmpty.
                val barcode = presenter.checkInBarcodeCreateInteractor.createBarcode(getBarcodeId(), getBarcodeName())
                presenter.insertBarcode(barcode)
            } catch (exception: IllegalArgumentException) {
                // A null message clears the field error rather than showing text.
                showIdError(exception.message)
            }
        }

        presenter.view = this
        adjustSoftInput()
    }

    override fun onPause() {
        super.onPause()
        // Clears the CompositeSubscription without disposing it, so it can still accept new saves
        // after the screen resumes.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CHECK_IN_BARCODE_CREATE)
    }

    override fun adjustSoftInput() {
        // Asks for the keyboard to be shown whenever this window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    companion object
}
