/*
 * Lets the signed-in user write a social post to their own feed, another user or a group, with at
 * most one attached image, and serves as the ComposePostPresenter.View for that presenter.
 * onCreate fills the header from userDetails, takes text or an image shared through ACTION_SEND,
 * then seeds the presenter's type, targetId and message from intent extras, falling back to the
 * user's own feed. The target spinner and onActivityResult later overwrite those presenter fields
 * when a user or group is picked from search. The send menu item uploads the bitmap held in
 * imageBitmap, or posts the text alone, while a progress dialog blocks repeat sends.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.linkToolbarOnScroll
import velrato.android.common.extensions.setupToolbarStyle
import velrato.android.common.extensions.show
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoaderBuilder
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.composepost.presenter.ComposePostPresenter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.sportgooi.R

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_compose_post.*
import kotlinx.coroutines.CoroutineScope

class ComposePostActivity : FitnessBaseActivity(), ComposePostPresenter.View, ImagePickerController.ActivityStarter, ImagePickerController.Listener {

    @Inject
    lateinit var imagePickerController: ImagePickerController

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: ComposePostPresenter

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    private lateinit var targetAdapter: ArrayAdapter<String>
    private var progressDialog: ProgressDialog? = null
    private var isSendIntent: Boolean = false
    private var imageBitmap: Bitmap? = null
    private var targetOptions: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_post)
        // Injection must run before any @Inject field is read; keyboardHelper on the next line
        // would otherwise throw UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectComposePostActivity(this)
        keyboardHelper.attach(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        supportActionBar!!.setTitle(R.string.social_post_title)
        toolbar.setupToolbarStyle()
        scroll_view.linkToolbarOnScroll(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val circularImage = image

        // The avatar is loaded as a 64x64 thumbnail and circle-cropped into the header image view.
        val builder: ImageLoaderBuilder = imageLoader.loadThumb(userDetails.avatar, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64)
        builder.circleCrop()
        builder.into(circularImage)

        username.text = userDetails.displayName

        val intent = intent
        val action = intent.action
        val type = intent.type

        // Shared content is read only when the social onboarding experience is enabled, and
        // isSendIntent, which isInputValid returns, is set only on this path.
        if (VelratoAppBase.instance.isSocialOnboardingExperienceEnabled()) {
            if (Intent.ACTION_SEND == action && type != null) {
                isSendIntent = true
                // A missing or empty EXTRA_TEXT leaves the post field untouched.
                if ("text/plain" == type) {
                    val query = intent.getStringExtra(Intent.EXTRA_TEXT)
                    if (query != null && query.isNotEmpty()) {
                        post.setText(query)
                    }
                } else if (type.startsWith("image/")) {
                    val sharedUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    if (sharedUri != null) {
                        try {
                            // If decoding the shared URI throws IOException, the image-error
                            // snackbar is shown through showProgress and nothing is attached.
                            val imageBitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, sharedUri)
                            onImageReady(imageBitmap)
                        } catch (e: IOException) {
                            showProgress()
                        }

                    }
                }
            }
        }

        // The camera button starts a camera capture through hideKeyboard, the gallery button opens
        // the picker through hideImage, and the close button drops the attached image.
        camera_button.setOnClickListener { hideKeyboard() }
        gallery_button.setOnClickListener { hideImage() }
        close_image.setOnClickListener { hideImageButton() }


        // The view must be assigned first, because the next lines read the intent extras through
        // presenter.view.
        presenter.view = this
        presenter.targetId = getAttachmentCount()
        presenter.type = presenter.view.getType()
        presenter.message = presenter.view.getSubtitle()
        // An absent extra_id arrives as 0, so even extra_type GROUP with no id becomes a post to
        // the user's own feed, using userDetails' userId and displayName.
        if (presenter.targetId <= 0 || presenter.type == Type.OWN_USER) {
            presenter.type = Type.OWN_USER
            presenter.targetId = presenter.userDetails.userId
            presenter.message = presenter.userDetails.displayName
        }

        // For a group the name from extra_name is shown as static text and the target spinner is
        // never built; every other type builds the spinner, and ANOTHER_USER also asks the
        // presenter to show the recipient.
        if (presenter.type == ComposePostActivity.Type.GROUP) {
            presenter.view.showImageUrl(presenter.message)
            presenter.view.refreshMessageView()
        } else {
            presenter.view.showKeyboard()
            if (presenter.type == Type.GROUP) {
                presenter.showDraftMessage()
            } else if (presenter.type == Type.ANOTHER_USER) {
                presenter.showRecipientMessage()
            }
        }
    }

    /**
     * Coroutines the presenter starts through this scope are cancelled when the activity is
     * destroyed.
     */
    override fun getCoroutineScope(): CoroutineScope = lifecycleScope

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)

        // Result code 601 carries a user and 602 a group, each as JSON under
        // extra_social_search_item; a null intent resets the spinner to position 0, and other
        // codes with data change nothing.
        if (requestCode == 8) {
            if (imageReturnedIntent != null) {

                when (resultCode) {
                    601 -> {
                        val jsonUser = imageReturnedIntent.getStringExtra("extra_social_search_item")
                        val user = Gson().fromJson(jsonUser, UserListItem::class.java)

                        presenter.type = Type.ANOTHER_USER
                        presenter.targetId = user.userId
                        presenter.message = user.name

                        presenter.showRecipientMessage()
                    }
                    602 -> {
                        val jsonGroup = imageReturnedIntent.getStringExtra("extra_social_search_item")
                        val group = Gson().fromJson(jsonGroup, SearchGroupsItem::class.java)

                        presenter.type = Type.GROUP
                        presenter.targetId = group.remoteId
                        presenter.message = group.name

                        presenter.showDraftMessage()
                    }
                }
            } else {
                to_spinner.setSelection(0)
            }
        } else if (imagePickerController.isImageRequest(requestCode)) {
            imagePickerController.onActivityResult(requestCode, resultCode, imageReturnedIntent, this)
            presenter.view.refreshMessageView()
        }

    }

    override fun onResume() {
        super.onResume()
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.COMPOSE_POST)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_compose)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A showing progress dialog means a send is in flight, so a second tap on send falls
        // through to the superclass.
        val isNotSending = progressDialog == null || !progressDialog!!.isShowing
        if (item.itemId == R.id.send && isNotSending) {
            // Empty text consumes the tap without sending, even when an image is attached.
            if (post.text.isNullOrEmpty()) {
                return true
            }
            presenter.firebaseAnalyticsInteractor.trackAction(AnalyticsEvent.ACTION_COMMUNITY_POST)
            val bitmap = presenter.view.getImage()
            if (bitmap != null) {
                try {
                    // The upload's success and failure go to the presenter; an exception thrown
                    // while starting the upload is logged, shows the image-error snackbar and
                    // returns before the progress dialog appears.
                    presenter.imageUploadRequester.uploadImage(bitmap)
                        .subscribe({ presenter.onImageUploaded(it) }, { presenter.onImageUploadFailed(it) })
                } catch (e: Throwable) {
                    Logger.recordThrowable(e)
                    presenter.view.showProgress()
                    return true
                }
            } else {
                presenter.postMessage()
            }
            // clearMessage opens the modal sending dialog, which hideProgress later dismisses, and
            // showImagePicker hides the soft keyboard.
            presenter.view.clearMessage()
            presenter.view.showImagePicker()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun hideKeyboard() {
        imagePickerController.requestCameraCapture(this)
    }

    override fun showKeyboard() {
        to_spinner.show()
        if (userDetails.isPostTargetLocked()) {
            to_spinner.isEnabled = false
        }
        // Each call rebuilds the options from post_to_options and replaces the adapter, discarding
        // any recipient names inserted earlier.
        targetOptions = resources.getStringArray(R.array.post_to_options).toMutableList()

        targetAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, targetOptions)
        targetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        to_spinner.adapter = targetAdapter

        to_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val currentPresenter = presenter
                // A recipient name inserted at index 0 shifts every fixed option down by one:
                // without a recipient, position 1 opens user search and 2 opens social search;
                // with one, positions 2 and 3 do. Position 0 with a recipient shows
                // image_pick_holder for a group and hides it otherwise.
                if (position == 0 && currentPresenter.isSendingToOthers()) {
                    if (currentPresenter.type == Type.GROUP) {
                        currentPresenter.view.refreshMessageView()
                    } else {
                        currentPresenter.view.updateTargetView()
                    }
                } else if (position == 0 && !currentPresenter.isSendingToOthers() || position == 1 && currentPresenter.isSendingToOthers()) {
                    currentPresenter.view.refreshMessageView()
                } else if (position == 1 && !currentPresenter.isSendingToOthers() || position == 2 && currentPresenter.isSendingToOthers()) {
                    currentPresenter.navigator.openSearchUsers(true)
                } else if (position == 2 && !currentPresenter.isSendingToOthers() || position == 3 && currentPresenter.isSendingToOthers()) {
                    currentPresenter.navigator.openSocialSearch(true, true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    override fun isInputValid(): Boolean {
        // True only when the activity was started by ACTION_SEND with onboarding enabled.
        return isSendIntent
    }

    override fun refreshMessageView() {
        image_pick_holder.show()
    }

    override fun updateTargetView() {
        image_pick_holder.gone()
    }

    override fun clearMessage() {
        progressDialog = ProgressDialog.show(
            this, resources.getString(R.string.please_wait),
            resources.getString(R.string.social_sending_post), true
        )
    }

    override fun showError(error: String?) {
        // The raw error text is appended, so a null error reads "Error: null".
        Snackbar.make(post, resources.getString(R.string.social_sending_post_error) + " Error: " + error, Snackbar.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        // Does nothing when no sending dialog was ever opened.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    fun refreshTargetSpinner() {
        // Beyond four entries the one at index 1 is dropped; with three base options, a second
        // recipient inserted at 0 pushes the previous one to index 1, where it is removed, so only
        // the newest name stays.
        if (targetOptions.size > 4) {
            targetOptions.removeAt(1)
        }
        targetAdapter.notifyDataSetChanged()
        // Selecting position 0 points the spinner at the name just inserted.
        to_spinner.setSelection(0)
    }

    override fun showImageUrl(targetName: String) {
        to_text_view.show()
        to_text_view.text = targetName
    }

    override fun setTargetMessageText(userName: String) {
        // The name goes to the front, which is what shifts the spinner positions handled in
        // showKeyboard.
        targetOptions.add(0, userName)
        refreshTargetSpinner()
    }

    override fun setMessageText(groupName: String) {
        targetOptions.add(0, groupName)
        refreshTargetSpinner()
    }

    override fun showProgress() {
        // Shows the image upload error snackbar, anchored to the post field.
        Snackbar.make(post, R.string.upload_image_error, Snackbar.LENGTH_LONG).show()
    }

    override fun hideImage() {
        // Opens the image picker, with this activity as the ActivityStarter.
        imagePickerController.pickImage(this)
    }

    override fun showImagePicker() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(post.windowToken, 0)
    }

    override fun hideImageButton() {
        image_holder.gone()
        // With imageBitmap cleared, the next send posts the text alone.
        imageBitmap = null
    }

    override fun onImageReady(image: Bitmap) {
        image_holder.show()
        post_image.setImageBitmap(image)
        // Keeping the bitmap here is what makes send upload it before posting.
        imageBitmap = image
    }

    override fun onImageError() {
        image_holder.gone()
        imageBitmap = null
    }

    override fun getMessage(): String {
        return post.text.toString()
    }

    override fun getImage(): Bitmap? {
        return imageBitmap
    }

    override fun getSelectedTypeIndex(): Int {
        return to_spinner.selectedItemPosition
    }

    override fun getType(): Type {
        // A missing extra_type means the user's own feed; any value present is cast to Type.
        return if (intent.getSerializableExtra("extra_type") != null) intent.getSerializableExtra("extra_type") as Type else Type.OWN_USER
    }

    override fun getAttachmentCount(): Int {
        // Defaults to 0, which onCreate treats as having no target.
        return intent.getIntExtra("extra_id", 0)
    }

    override fun getSubtitle(): String {
        // A missing extra_name becomes an empty string, never null.
        return intent.getStringExtra("extra_name") ?: ""
    }

    override fun openTargetScreen(type: Type, entityId: Int) {
        // Return the chosen target to the calling screen
        val result = Intent()
        // The enum travels as a Serializable; the caller sees this result only once the activity
        // finishes, and this method does not call finish.
        result.putExtra("result_extra_entity_type", type)
        result.putExtra("result_extra_entity_id", entityId)
        setResult(RESULT_OK, result)
    }

    /**
     * The three kinds of post target, passed between screens in the extra_type and
     * result_extra_entity_type extras.
     */
    enum class Type {
        OWN_USER,
        ANOTHER_USER,
        GROUP
    }

    companion object

}
