/*
 * Shows one club's details as a screen of cards and lets ClubDetailPresenter drive it through the
 * ClubDetailPresenter.View methods, which show, fill or hide each card and the add-club button.
 * The club comes from the launching intent's serialized extra when present, otherwise from the
 * repository's current club. Each onResume subscribes a new load into the presenter's
 * subscriptions. The map inside the location card needs the activity lifecycle passed on to it, so
 * onCreate through onDestroy each forward their step. The switch-club menu item's visibility is
 * kept in switchClubVisible and applied whenever the options menu is prepared.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.google.android.gms.maps.MapsInitializer

import velrato.android.common.extensions.applyAsyncSchedulers
import velrato.android.common.extensions.dropShadow
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.hideAppBarWhenScrolledToTop
import velrato.android.common.extensions.subscribe
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenterLoadItemsSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_club_detail.*
import kotlinx.android.synthetic.main.view_holder_club_location_item.view.*

import rx.Single

class ClubDetailActivity : BaseActivity(), ClubDetailPresenter.View {

    @Inject
    lateinit var presenter: ClubDetailPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Set by showLoading and dismissed by hideLoading. It stays null until the first showLoading,
     * so an earlier hideLoading does nothing.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Read by onPrepareOptionsMenu and changed only by setSwitchClubEnabled, so the menu item
     * starts hidden.
     */
    var switchClubVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_detail)
        // Injection runs after the layout is set and before the listener and presenter use below,
        // because presenter and dialogFactory are lateinit and would throw if read first.
        Injector.getActivityComponent(this).injectClubDetailActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.club_info)
        displayBackArrow(toolbar)
        toolbar.dropShadow()
        scroll_view.hideAppBarWhenScrolledToTop(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        add_club_button.hide()
        add_club_button.setOnClickListener { presenter.onAddClubClicked() }

        // Set up the map inside the location card
        val locationCard = club_location_card
        // The card's body is inflated from the location layout so that map, reached through the
        // synthetic view import, exists before the lifecycle calls. MapsInitializer runs before
        // the map is first used, and onCreate is given null rather than the saved state.
        locationCard.setContentView(View.inflate(locationCard.context, R.layout.view_holder_club_location_item, null))
        MapsInitializer.initialize(locationCard.context)
        locationCard.map.onCreate(null)
        locationCard.setTitle(locationCard.resources.getString(R.string.location))
        // Connects the card's own presenter to the card. The screen presenter gets its view last,
        // after every view it may touch is set up.
        locationCard.presenter.view = locationCard

        presenter.view = this
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates into the toolbar, which is also the support action bar; onPrepareOptionsMenu
        // then sets the switch item's visibility.
        toolbar.inflateMenu(R.menu.menu_club_detail)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        club_location_card.map.onDestroy()
        // Releases the loads that onResume added to the presenter's subscriptions.
        presenter.subscriptions.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_switch_club) {
            // Opens the club switcher through the presenter's navigator; the super call below
            // still runs for every item.
            presenter.navigator.openClubSwitcher()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        club_location_card.map.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_switch_club)?.isVisible = switchClubVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        club_location_card.map.onResume()
        // with(presenter.view) calls getClubDetailItem on the presenter's view, which onCreate set
        // to this activity. A non-null intent item is wrapped as it is. When the extra is absent,
        // the current club is fetched and converted by toClubDetailItem, so both paths emit one
        // ClubDetailItem.
        val itemSingle = with(presenter.view) {
            getClubDetailItem()?.let {
                Single.just(it)
            } ?: run {
                presenter.clubRepository.getCurrentClub().map { presenter.toClubDetailItem(it) }
            }
        }
        // Each resume starts a fresh load; the subscriptions are released in onDestroy, so an
        // add-club request still ends when the screen comes back.
        presenter.subscriptions.add(itemSingle
            .applyAsyncSchedulers()
            .subscribe(ClubDetailPresenterLoadItemsSubscriptionClosure(presenter)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        club_location_card.map.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        club_location_card.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        club_location_card.map.onStop()
    }

    override fun showLoading() {
        loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.adding_club_to_my_clubs))
        loadingDialog?.show()
    }

    override fun showErrorMessage(message: String) {
        dialogFactory.getMessageDialogFromText(message).show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The cast to a nullable type yields null when the extra is missing, which makes onResume fall
     * back to the current club.
     */
    override fun getClubDetailItem(): ClubDetailItem? = intent.getSerializableExtra(EXTRA_CLUB_ID) as ClubDetailItem?
    override fun isFromClubFinder() = intent.getBooleanExtra(EXTRA_IS_FROM_CLUB_FINDER, false)

    override fun showContactHeader(contact: ClubContactItem) {
        club_name_header.setData(contact)
    }

    override fun showContactDetails(item: ClubContactItem) {
        club_contact_card.setData(item)
    }

    override fun showServicesHeader() {
        club_services_card.visible()
    }

    override fun showServices(item: ClubServicesItem) {
        club_services_card.setData(item)
        // Scrolls the screen back to the top each time the services card is filled.
        scroll_view.smoothScrollTo(0, 0)
    }

    override fun hideServices() {
        club_services_card.gone()
    }

    override fun showOpeningHoursHeader() {
        club_openinghours_card.visible()
    }

    override fun showOpeningHours(item: ClubOpeninghoursItem) {
        club_openinghours_card.setData(item)
    }

    override fun hideOpeningHours() {
        club_openinghours_card.gone()
    }

    override fun showLocationHeader() {
        club_location_card.visible()
    }

    override fun showLocation(item: ClubLocationItem) {
        club_location_card.setData(item)
    }

    override fun hideLocation() {
        club_location_card.gone()
    }

    override fun showCurrentClubLabel() {
        // Hides the add-club button; showSwitchClubButton below shows it again.
        add_club_button.gone()
    }

    override fun showSwitchClubButton() {
        add_club_button.visible()
    }

    override fun finish() {
        super.finish()
        // Every close of this screen, including the one in onActivityResult, plays the
        // push-out-to-right animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun setSwitchClubEnabled(enabled: Boolean) {
        switchClubVisible = enabled
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which applies
        // the new flag.
        invalidateOptionsMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 24 is handled: its data is passed unchanged to
        // whatever started this screen, and the screen then closes. Any other result leaves it
        // open.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        /**
         * Keys for the launching intent. EXTRA_CLUB_ID must hold a serializable ClubDetailItem,
         * because getClubDetailItem casts it to that type.
         */
        internal const val EXTRA_CLUB_ID = "extra_club_id"
        internal const val EXTRA_IS_FROM_CLUB_FINDER = "extra_is_from_club_switcher"
    }
}
