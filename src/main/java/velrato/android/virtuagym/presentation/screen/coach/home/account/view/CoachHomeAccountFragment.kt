/*
 * Shows the coach's account tab: a toolbar with a settings item above a scroll view of profile,
 * club account, navigation, fitness app and devices cards. It is the View of
 * CoachHomeAccountPresenter, which is injected and attached in onViewCreated, and the presenter's
 * Rx subscriptions run only between onResume and onPause. A picked profile image returns through
 * onActivityResult, is resized, uploaded through the presenter's interactor and pushed onto
 * ProfilePickerBus. As a bottom navigation tab it keeps its own active flag, set by
 * refreshActionBar and cleared by hide or clearBadge.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dialogclick.DialogClickAction
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.home.account.presenter.CoachHomeAccountPresenter
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Arrays
import java.util.Objects
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coach_home_account.*
import app.coachhome.account.CoachHomeAccountCallback

class CoachHomeAccountFragment : Fragment(), CoachHomeAccountPresenter.View, BottomNavigationItem.BottomNavItemView {

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    @Inject lateinit var presenter: CoachHomeAccountPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    /**
     * Backs isActive; it follows the bottom navigation tab state, not the Fragment's own onResume
     * and onPause.
     */
    private var resumed: Boolean = false

    // region: CoachHomeAccountPresenter.View methods

    override val isActive: Boolean
        get() = resumed

    override fun refreshUserProfile() {
        user_profile_card.refreshCardVisibility()
    }

    override fun showImageUploadError() {
        Toast.makeText(context, resources.getString(R.string.upload_image_error), Toast.LENGTH_LONG).show()
    }

    override fun showNetworkError() {
        dialogFactory.getMessageDialogFromText(resources.getString(R.string.error_action_requires_network)).show()
    }

    override fun showImagePickerOptions() {
        val stringOptions = resources.getStringArray(R.array.image_pick_options)
        // The options come from R.array.image_pick_options and reach the dialog as a new
        // ArrayList; the chosen option is handled by a DialogClickAction built on this fragment.
        dialogFactory.getListDialog(ArrayList(Arrays.asList(*stringOptions)), DialogClickAction(this), null).show()
    }

    // endregion

    // region: Fragment methods

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu goes into the fragment's own toolbar, which setupToolbar installs as the
        // support action bar, rather than into the menu passed in.
        toolbar.inflateMenu(R.menu.menu_settings)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings) {
            presenter.navigator.openSettings()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coach_home_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before presenter.view is assigned, because presenter is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        Injector.getFragmentComponent(this).injectCoachHomeAccountFragment(this)
        setupToolbar()
        presenter.view = this
    }

    /**
     * Makes the fragment's toolbar the activity's support action bar with the account title and
     * links it to scroll_view; a host that is not an AppCompatActivity makes the cast throw
     * ClassCastException.
     */
    fun setupToolbar() {
        // Skipped when detached or without a view, because setupToolbar is also called from
        // refreshActionBar, which can run outside the view lifecycle.
        if (activity != null && view != null) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar!!.setTitle(R.string.account)

            scroll_view.attachToolbar(toolbar)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every card refreshes its visibility on each resume; then a screen view is tracked and a
        // picker event subscription goes into presenter.subscriptions, which onPause clears so
        // resumes do not stack subscriptions.
        user_profile_card.refreshCardVisibility()
        club_account_card.refreshCardVisibility()
        navigation_card.refreshCardVisibility()
        fitnessapp_card.refreshCardVisibility()
        devices_card.refreshCardVisibility()
        presenter.trackScreenView()
        presenter.subscriptions.add(
                presenter.profilePickerBus.subscribeOnMainThread(
                        ProfilePickerBus.pickerEvents,
                        CoachHomeAccountCallback(presenter, 2)
                )
        )
    }

    override fun onPause() {
        super.onPause()
        // The user profile card's presenter is only checked for null here, throwing
        // NullPointerException if missing; the next three cards have their subscriptions cleared.
        Objects.requireNonNull(user_profile_card.presenter)
        club_account_card.presenter.subscriptions.clear()
        navigation_card.presenter.subscriptions.clear()
        fitnessapp_card.presenter.subscriptions.clear()
        // CompositeSubscription.clear unsubscribes everything but leaves the composite usable, so
        // onResume can add to it again; it also cancels an upload still running from
        // onActivityResult.
        presenter.subscriptions.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request codes the image picker controller recognizes are handled; all others reach
        // just the superclass.
        if (presenter.imagePickerController.isImageRequest(requestCode)) {
            presenter.imagePickerController.onActivityResult(requestCode, resultCode, data, object : ImagePickerController.Listener {
                override fun onImageReady(bitmap: Bitmap) {
                    val resizedBitmap = presenter.bitmapResizer.resize(bitmap, 500f, 500f)

                    // Success goes to CoachHomeAccountCallback with code 0 and failure to one with
                    // code 1; holding the subscription in presenter.subscriptions lets onPause
                    // cancel it.
                    presenter.subscriptions.add(
                            presenter.userProfileImageInteractor.uploadProfileImage(resizedBitmap).subscribe(
                                    CoachHomeAccountCallback(presenter, 0),
                                    { CoachHomeAccountCallback(presenter, 1).call(it) }
                            ))
                    // Published on the bus at once, without waiting for the upload result.
                    ProfilePickerBus.pickedBitmaps.onNext(resizedBitmap)
                }

                override fun onImageError() {
                    presenter.view.showImageUploadError()
                }
            })
        }
    }

    // region: BottomNavItemView methods

    override fun setActionBarTitle(title: String) {
        // Title is set in setupToolbar
    }

    override fun clearBadge() {
        resumed = false
    }

    override fun refreshActionBar() {
        // Marks the tab active and reapplies the toolbar; screen tracking is skipped when this
        // runs before onViewCreated has injected the presenter.
        resumed = true
        setupToolbar()
        if (this::presenter.isInitialized) {
            presenter.trackScreenView()
        }
    }

    override fun hide() {
        resumed = false
    }

    override fun setInAnimation(i: Int) {
        // no-op
    }

    override fun setOutAnimation(i: Int) {
        // no-op
    }

    // endregion
}
