package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.dispatch.ClickDispatcher

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.extensions.styleButton
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_check_in_barcodes.*

class CheckInBarcodesActivity : BaseActivity(), CheckInBarcodesView {

    @Inject lateinit var presenter: CheckInBarcodesPresenter
    lateinit var adapter: CheckInBarcodesPagerAdapter

    // Order matters here: the layout must be set before synthetic views such as toolbar and pager
    // are touched, and injection must run before presenter is used.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_barcodes)
        Injector.getActivityComponent(this).injectCheckInBarcodesActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.check_in_barcodes_title)
        displayBackArrow(toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        adapter = CheckInBarcodesPagerAdapter(supportFragmentManager)
        pager.adapter = adapter
        indicator.setViewPager(pager)
        indicator.setStrokeColor(ContextCompat.getColor(this, R.color.fg_text_primary))
        indicator.setFillColor(ContextCompat.getColor(this, R.color.fg_text_primary))
        remove_button.setOnClickListener(ClickDispatcher(this))
        remove_button.styleButton()

        // The view is set before loading, so later callbacks such as the delete dialog's page
        // lookup can reach it.
        presenter.view = this
        presenter.loadCheckInBarcodes()
    }

    // Inflates the menu resource into the toolbar itself rather than into the menu parameter.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_checkin_bar_codes)
        return true
    }

    // Only the add item is handled here, by calling the navigator's openCheckInBarcode; every
    // other item, including the back arrow, goes to the base class.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add -> {
                presenter.navigator.openCheckInBarcode()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Rebuilds every page: one CheckInBarcodeFragment per barcode, in list order, with the
    // barcode's value, type and name as arguments. Because the adapter reports POSITION_NONE,
    // notifyDataSetChanged makes the pager discard and recreate all pages, so pager indexes match
    // this list.
    override fun showCheckInBarcodes(barcodes: List<CheckInBarcode>) {
        adapter.fragments = mutableListOf<Fragment>().apply {
            barcodes.forEach { add(CheckInBarcodeFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_barcode_id", it.value)
                    putSerializable("extra_barcode_type", it.barcodeType)
                    putString("extra_barcode_name", it.name)
                }
            }) }
        }
        adapter.notifyDataSetChanged()
    }

    // For request code 4, RESULT_OK reloads the list. Any other result closes the screen only when
    // no barcodes are held: a cancel with an empty list finishes the activity, while a cancel with
    // three barcodes leaves it open. All other request codes go to the base class.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            4 -> {
                when {
                    resultCode == Activity.RESULT_OK -> presenter.loadCheckInBarcodes()
                    presenter.checkInBarcodeGetInteractor.barcodes.isEmpty() -> presenter.navigator.finishActivity()
                    else -> {}
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Read by the delete dialog to choose which barcode to remove.
    override fun getCurrentPage(): Int = pager.currentItem

    // Clearing cancels pending loads and deletes, so their results do not arrive while the screen
    // is paused.
    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    // Tracks the screen on every resume, not only on creation.
    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CHECK_IN_BARCODE)
    }

    // The exit animation is set after finish so it replaces the default transition.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object
}
