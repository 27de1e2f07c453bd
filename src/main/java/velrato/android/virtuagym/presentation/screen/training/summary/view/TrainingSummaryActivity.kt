/*
 * Shows the summary of a finished training session and lets the user build a shareable image from
 * it. In onCreate the activity sets up the edge-to-edge layout and button listeners, receives its
 * dependencies from the Injector, makes itself the presenter's view and starts the presenter's
 * view-created block in the presenter's scope. From then on the presenter drives the screen
 * through the View callbacks, which fill the calorie card, the stat cards, the muscle widget and
 * the overlay rows on the photo. Picked or captured photos come back through onActivityResult into
 * setImage. hideEmptyView flattens the photo, its overlays and the stats into one JPEG in the
 * cache directory and offers it through a share chooser.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.addNavigationBarPadding
import velrato.android.common.extensions.addStatusBarPadding
import velrato.android.common.extensions.animateIn
import velrato.android.common.extensions.animateOut
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.navigationBarHeight
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryItem
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOption
import velrato.android.ui.activity.presentation.screen.training.summary.presenter.TrainingSummaryPresenter
import velrato.android.ui.activity.presentation.screen.training.summary.presenter.TrainingSummaryPresenterOnViewCreatedClosure
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.sportgooi.R

import dialogclick.DialogClickAction

import kotlinx.coroutines.launch

import nl.dionsegijn.konfetti.KonfettiView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class TrainingSummaryActivity : BaseActivity(), TrainingSummaryPresenter.View, ImagePickerController.ActivityStarter {
    /**
     * The injected fields stay unset until the Injector runs in onCreate, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imagePickerController: ImagePickerController
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var dimensionConverter: DimensionConverter
    @Inject
    lateinit var activityAudioPlayer: ActivityAudioPlayer
    @Inject
    lateinit var presenter: TrainingSummaryPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Read once on first access; the launching intent must carry this extra, otherwise the
     * non-null assertion throws.
     */
    private val sessionGuid: String by lazy {
        intent.getStringExtra("extra_session_guid")!!
    }

    private val imageId: String by lazy {
        intent.getStringExtra("extra_image_id") ?: ""
    }

    /**
     * Exposed to the presenter as isLocked.
     */
    private val skipAnimation: Boolean by lazy {
        intent.getBooleanExtra("extra_skip_animation", false)
    }

    /**
     * The cast throws on first access if the extra is missing or is not an AnalyticsScreen.
     */
    private val sourceScreen: AnalyticsScreen by lazy {
        intent.getSerializableExtra("extra_source_screen") as AnalyticsScreen
    }

    override fun showProgress() {
        // Despite its name, this callback opens the image picker through the controller, with this
        // activity as the starter.
        imagePickerController.pickImage(this)
    }

    override fun showCalorieSummary() {
        // Only reveals the finished label inside the workout-complete card; it does not change the
        // text.
        findViewById<WorkoutCompletedView>(
            R.id.workout_complete_view
        ).findViewById<TextView>(R.id.workout_finished).visible()
    }

    // Lifts the view above the navigation bar.
    private fun applyBottomInset(view: View) {
        // Adds to the margin already set in the layout, so each call raises the view by another
        // navigation-bar height; assigning the params back makes the view lay out again.
        with(view.layoutParams as ConstraintLayout.LayoutParams) {
            bottomMargin += this@TrainingSummaryActivity.navigationBarHeight()
            view.layoutParams = this
        }
    }

    override fun hideShareButton() {
        // Despite its name, this callback asks the controller to start a camera capture.
        imagePickerController.requestCameraCapture(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes the picker controller recognises are handled here; all others go to
        // the base class.
        if (imagePickerController.isImageRequest(requestCode)) {
            imagePickerController.onActivityResult(requestCode, resultCode, data, object : ImagePickerController.Listener {
                override fun onImageReady(bitmap: Bitmap) {
                    // A successfully decoded picture is tracked as an image change and shown
                    // through the presenter's view, which is this activity.
                    presenter.firebaseAnalyticsInteractor.trackAction(AnalyticsEvent.ACTION_TRAINING_SHARE_IMAGE_CHANGE)
                    presenter.view.setImage(bitmap)
                }

                // Failed picks are ignored, and the current picture stays in place.
                override fun onImageError() {
                }
            })
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun fadeIn(view: View, animated: Boolean) {
        // With animated false the duration is 0, so the view jumps straight to full opacity;
        // callers set alpha to 0 first so there is something to fade from.
        view.animate()
            .alpha(1f)
            .setDuration(if (animated) 300L else 0L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * Returns the image id taken from the intent, not a display string.
     */
    override val title: String
        get() = imageId

    override fun onCalorieCounterStarted() {
        val calorieSummary = findViewById<WorkoutCompletedView>(R.id.workout_complete_view)
        calorieSummary.animateEntrance()
        // The delayed call goes through the confetti view's handler: 1100 ms after the calorie
        // card starts its entrance, the presenter is told the animation is over.
        findViewById<KonfettiView>(R.id.confetti).postDelayed({
            presenter.onAnimationFinished()
        }, 1100L)
    }

    override fun showContent() {
        findViewById<BrandAwareRaisedButton>(R.id.share_results_button).animateIn()
    }

    override val isLocked: Boolean
        get() = skipAnimation
    /**
     * The session id comes from the required intent extra.
     */
    override val trainingSessionId: String
        get() = sessionGuid
    override val analyticsScreen: AnalyticsScreen
        get() = sourceScreen

    override fun setImage(bitmap: Bitmap) {
        findViewById<ImageView>(R.id.image).setImageBitmap(bitmap)
    }

    override fun shareTo(imageId: String) {
        // Loads the workout thumbnail into the main picture, center-cropped, with a fallback
        // drawable if loading fails, and then shows the overlay drawn on top of it.
        imageLoader.loadThumb(imageId, ImageQualityPath.WORKOUT_THUMB_800_380).also {
            it.error(R.drawable.workout_fallback_image)
            it.centerCrop()
        }.into(findViewById<ImageView>(R.id.image))
        findViewById<ImageView>(R.id.picture_overlay).visible()
    }

    override fun showShareOptions() {
        // Swaps the change-values button for the customisation options panel.
        findViewById<BrandAwareFlatButton>(R.id.change_values_button).animateOut()
        findViewById<LinearLayout>(R.id.share_customize_options).animateIn()
    }

    override fun showEmptyView() {
        // Removes the share-results button from layout entirely rather than just hiding it.
        findViewById<BrandAwareRaisedButton>(R.id.share_results_button).gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_summary)
        // The layout is set first so that the views looked up below exist.
        setSystemUI(
            BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
        )
        // The half-transparent navigation bar is applied against the screen container.
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<ConstraintLayout>(R.id.screen_container))

        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT)

        // The toolbar becomes the action bar with a transparent background, an empty title and a
        // clear icon as the up indicator.
        displayCancel(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setTitle("")
            setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
        }
        // The toolbar and the scroll view are padded for the status and navigation bars, since the
        // system UI is drawn over the content.
        findViewById<Toolbar>(R.id.toolbar).addStatusBarPadding()
        findViewById<NestedScrollView>(R.id.scroll_view).addNavigationBarPadding()

        // Both bottom buttons get the navigation-bar margin so they sit above the transparent bar.
        findViewById<BrandAwareRaisedButton>(R.id.share_results_button).apply {
            applyBottomInset(this)
            setOnClick(TrainingSummaryActivityInitShareResultsButtonClosure(this@TrainingSummaryActivity))
        }
        findViewById<BrandAwareFlatButton>(R.id.change_image_button).setOnClick(
            TrainingSummaryActivityInitChangeImageButtonClosure(this)
        )
        findViewById<BrandAwareFlatButton>(R.id.change_values_button).setOnClick(
            TrainingSummaryActivityInitChangeValuesButtonClosure(this)
        )
        findViewById<BrandAwareRaisedButton>(R.id.share_button).apply {
            applyBottomInset(this)
            setOnClick(TrainingSummaryActivityInitShareButtonClosure(this@TrainingSummaryActivity))
        }

        // Fills the @Inject fields. The click closures above are only created at this point, not
        // run, so they do not yet touch injected state.
        Injector.getActivityComponent(this).injectTrainingSummaryActivity(this)

        // The view must be set before the block starts, because the presenter calls back into the
        // screen through it.
        presenter.view = this
        presenter.scope.launch(block = TrainingSummaryPresenterOnViewCreatedClosure(presenter, this))
    }

    override fun showCalories(calories: Int) {
        // The count is shown as plain digits in the kcal label.
        findViewById<WorkoutCompletedView>(
            R.id.workout_complete_view
        ).findViewById<TextView>(R.id.kcal_burned).text = calories.toString()
    }

    override fun hideProgress() {
        // The muscle widget is only updated when the presenter has items; with an empty list it
        // keeps whatever it showed before.
        val muscleGroupItems = presenter.muscleGroupItems

        val calorieSummary = findViewById<WorkoutCompletedView>(R.id.workout_complete_view)

        if (muscleGroupItems.isNotEmpty()) {
            calorieSummary.findViewById<MuscleGroupsView>(R.id.muscle_man_widget).updateMuscleGroups(muscleGroupItems)
        }
    }

    override fun finish() {
        super.finish()
        // The slide-out transition runs after every finish, including the cancel in the toolbar.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun hideContent() {
        // Shows a list dialog built from the image-pick options string array, with clicks handled
        // by a DialogClickAction that holds this activity.
        val list = ArrayList(resources.getStringArray(R.array.image_pick_options).asList())
        dialogFactory.getListDialog(
            list,
            DialogClickAction(this),
            null
        ).show()
    }

    override fun showMessage(url: String) {
        // Loads the URL into the club logo, centered inside its bounds, with a group placeholder
        // on error.
        imageLoader.load(url).also {
            it.error(R.drawable.placeholder_group)
            it.centerInside()
        }.into(findViewById<ImageView>(R.id.club_logo))
    }

    override fun showActivityInfos(activityInfos: List<ActivityInfo>) {
        val calorieSummary = findViewById<WorkoutCompletedView>(R.id.workout_complete_view)

        // The summary items are built by the card's own interactor; first() throws if none of them
        // is the DURATION option.
        val summaryItems = calorieSummary.trainingSummaryOptionsInteractor.createSummaryItems(activityInfos)
        val durationValue = calorieSummary.findViewById<TextView>(R.id.duration_value)
        summaryItems.first { it.option == TrainingSummaryOption.DURATION }.apply {
            durationValue.text = this.valueText
        }

        val shownSummaryOptions = listOf(
            TrainingSummaryOption.ACTIVITIES,
            TrainingSummaryOption.DISTANCE,
            TrainingSummaryOption.WEIGHT_LIFTED,
            TrainingSummaryOption.SETS_DONE
        )

        val valueTexts = mutableListOf<String>()
        val displayLabels = mutableListOf<String>()
        // Only ACTIVITIES, DISTANCE, WEIGHT_LIFTED and SETS_DONE are kept, and ACTIVITIES is
        // dropped when its text is exactly "0". For example, ACTIVITIES "0", DISTANCE "5 km" and
        // SETS_DONE "12" leave two entries.
        summaryItems.filter {
            val optionShown = shownSummaryOptions.contains(it.option)
            val hasPositiveValue = it.option != TrainingSummaryOption.ACTIVITIES || it.valueText != "0"
            optionShown && hasPositiveValue
        }.forEach {
            valueTexts.add(it.valueText)
            displayLabels.add(it.displayLabel)
        }

        val valueContainers = listOf<CardView>(
            calorieSummary.findViewById(R.id.single_info_card_1),
            calorieSummary.findViewById(R.id.single_info_card_2),
            calorieSummary.findViewById(R.id.single_info_card_3),
            calorieSummary.findViewById(R.id.single_info_card_4)
        )

        val valueTitles = listOf(
            calorieSummary.findViewById<TextView>(R.id.single_info_card_1_title),
            calorieSummary.findViewById<TextView>(R.id.single_info_card_2_title),
            calorieSummary.findViewById<TextView>(R.id.single_info_card_3_title),
            calorieSummary.findViewById<TextView>(R.id.single_info_card_4_title)
        )

        val labelViews = listOf(
            calorieSummary.findViewById<TextView>(R.id.single_info_card_1_subtitle),
            calorieSummary.findViewById<TextView>(R.id.single_info_card_2_subtitle),
            calorieSummary.findViewById<TextView>(R.id.single_info_card_3_subtitle),
            calorieSummary.findViewById<TextView>(R.id.single_info_card_4_subtitle)
        )

        // The n-th kept entry fills the title, subtitle and visibility of card n. In the example
        // above, cards 1 and 2 show distance and sets, and cards 3 and 4 keep their layout
        // visibility. There are only four cards to index.
        valueTexts.forEachIndexed { index, value ->
            valueTitles[index].text = value
            labelViews[index].text = displayLabels[index]
            valueContainers[index].visible()
        }
    }

    override fun showSummaryItems(summaryItems: List<TrainingSummaryItem>) {
        // Only highlighted items appear on the photo. They are reversed and then split into rows
        // of up to three.
        val highlightedItems = summaryItems.filter { it.highlighted }.toList()
        val isMuscleOverviewOn = highlightedItems.any { it.option == TrainingSummaryOption.MUSCLE_OVERVIEW }
        // Example: highlighted A, B, C, D, E become E, D, C and then B, A, giving two rows.
        val highlightedChunks = highlightedItems.asReversed().chunked(3)
        // Clearing the holder first lets repeated calls rebuild the rows instead of stacking them.
        findViewById<LinearLayout>(R.id.image_data_holder).removeAllViews()
        highlightedChunks.forEach { chunk ->
            val summaryItems = chunk.toList()
            val row: LinearLayout =
                findViewById<LinearLayout>(R.id.image_data_holder).inflate(R.layout.widget_training_summary_image_row, false) as LinearLayout
            // A row's weight sum is normally its item count, so 2 for the row B, A. When the
            // muscle overview is highlighted anywhere, every row uses 3, so a short row leaves
            // empty space.
            row.weightSum = if (isMuscleOverviewOn) 3f else summaryItems.size.coerceAtMost(3).toFloat()
            findViewById<LinearLayout>(R.id.image_data_holder).addView(row)
            summaryItems.forEach { summaryItem ->
                if (summaryItem.option == TrainingSummaryOption.MUSCLE_OVERVIEW) {
                    val view: View =
                        findViewById<LinearLayout>(R.id.image_data_holder).inflate(R.layout.widget_training_summary_image_muscle_item, false)
                    val muscleGroupItems = presenter.muscleGroupItems

                    // Inside apply, findViewById is resolved on the muscle widget, so these
                    // outlines replace images within that widget rather than in the activity
                    // layout.
                    view.findViewById<MuscleGroupsView>(R.id.muscles_widget).apply {
                        findViewById<ImageView>(R.id.man_back_image).setImageResource(R.drawable.man_back_outline)
                        findViewById<ImageView>(R.id.man_front_image).setImageResource(R.drawable.man_front_outline)
                    }

                    // The muscle figure is drawn in white to contrast with the photo and shows the
                    // presenter's current muscle groups.
                    view.findViewById<MuscleGroupsView>(R.id.muscles_widget).setColor(Color.WHITE)
                    view.findViewById<MuscleGroupsView>(R.id.muscles_widget).updateMuscleGroups(muscleGroupItems)
                    row.addView(view)
                } else {
                    val view: View =
                        findViewById<LinearLayout>(R.id.image_data_holder).inflate(R.layout.widget_training_summary_image_item, false)
                    // A plain item shows its value as the title and its label below it.
                    view.findViewById<TextView>(R.id.title_view).text = summaryItem.valueText
                    view.findViewById<TextView>(R.id.subtitle_view).text = summaryItem.displayLabel
                    row.addView(view)
                }
            }
        }
    }

    override fun showSummaryItemsWithFlag(summaryItems: List<TrainingSummaryItem>, animated: Boolean) {
        val calorieSummary = findViewById<WorkoutCompletedView>(R.id.workout_complete_view)

        // INVISIBLE hides the calorie card but keeps its space in the layout.
        calorieSummary.visibility = View.INVISIBLE
        // One list row is appended per item without clearing the container first. A row's callback
        // rebuilds the photo overlay from the presenter's current items.
        summaryItems.forEach { summaryItem ->
            TrainingSummaryListItemView(this, summaryItem) {
                presenter.view.showSummaryItems(presenter.trainingSummaryItems)
            }.let { view ->
                findViewById<LinearLayout>(R.id.share_customize_options).addView(view)
            }
        }
        findViewById<BrandAwareRaisedButton>(R.id.share_button).visible()
        findViewById<NestedScrollView>(R.id.scroll_view).visible()
        // The toolbar, share button and scroll view start fully transparent and then fade in, or
        // appear at once when animated is false.
        findViewById<Toolbar>(R.id.toolbar).alpha = 0.0f
        findViewById<BrandAwareRaisedButton>(R.id.share_button).alpha = 0.0f
        findViewById<NestedScrollView>(R.id.scroll_view).alpha = 0.0f

        fadeIn(findViewById<BrandAwareRaisedButton>(R.id.share_button), animated)
        fadeIn(findViewById<Toolbar>(R.id.toolbar), animated)
        fadeIn(findViewById<NestedScrollView>(R.id.scroll_view), animated)
    }

    override fun hideEmptyView() {
        val view = findViewById<LinearLayout>(R.id.image_data_holder)

        // The canvas matches the main picture's size. The picture and its overlay are drawn at the
        // origin, so both must already be laid out with non-zero size.
        val bm = Bitmap.createBitmap(
            findViewById<ImageView>(R.id.image).width,
            findViewById<ImageView>(R.id.image).height,
            Bitmap.Config.ARGB_8888
        )
        val bg = Canvas(bm)
        findViewById<ImageView>(R.id.image).draw(bg)
        findViewById<ImageView>(R.id.picture_overlay).draw(bg)

        val logoBitmap = Bitmap.createBitmap(findViewById<ImageView>(R.id.club_logo).width, findViewById<ImageView>(R.id.club_logo).height,
            Bitmap.Config.ARGB_8888)
        val logoCanvas = Canvas(logoBitmap)
        findViewById<ImageView>(R.id.club_logo).draw(logoCanvas)
        // The club logo is drawn at its own x position along the top edge, with y fixed at 0.
        bg.drawBitmap(logoBitmap, findViewById<ImageView>(R.id.club_logo).x, 0f, null)

        val bm2 = Bitmap.createBitmap(findViewById<ImageView>(R.id.powered_by_virtuagym).width, findViewById<ImageView>(R.id.powered_by_virtuagym).height,
            Bitmap.Config.ARGB_8888)
        val bg2 = Canvas(bm2)
        findViewById<ImageView>(R.id.powered_by_virtuagym).draw(bg2)
        // The powered-by badge is pinned to the bottom edge at its own x position.
        bg.drawBitmap(bm2, findViewById<ImageView>(R.id.powered_by_virtuagym).x, (bm.height - bm2.height).toFloat(), null)

        val statsHeight = view.height
        // The stats rows are drawn only when the holder has height, because a zero-height bitmap
        // cannot be created. They sit directly above the badge; for example, a 600 px image, a 40
        // px badge and 200 px of stats put the stats at y 360.
        if (statsHeight > 0) {
            val bm3 = Bitmap.createBitmap(
                view.width, statsHeight,
                Bitmap.Config.ARGB_8888
            )
            val bg3 = Canvas(bm3)
            view.draw(bg3)

            bg.drawBitmap(bm3, 0f, (bm.height - bm3.height - bm2.height).toFloat(), null)
        }

        var sharedUri: Uri? = null

        try {
            // The timestamped prefix keeps names readable, and createTempFile adds its own unique
            // part in the cache directory.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val storageDir = cacheDir
            val image = File.createTempFile(
                "JPEG_" + timeStamp + "_" + "training_summary_",  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            // The stream is closed even if compress or flush throws; the IOException is only
            // logged.
            FileOutputStream(image).use { fOut ->
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
            }

            // The authority must match a FileProvider declared for the app that covers the cache
            // directory; otherwise getUriForFile throws.
            sharedUri = FileProvider.getUriForFile(
                this,
                "velrato.android.virtuagym.pro.sportgooi.fileprovider",
                image
            )
        } catch (ex: IOException) {
            Logger.recordThrowable(ex)
        }

        // Sharing is only offered if the file was written and a content URI was obtained; after an
        // IOException nothing happens beyond the log.
        if (sharedUri != null) {
            // The JPEG is sent as an EXTRA_STREAM, and the chooser lets the user pick the target
            // app.
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, sharedUri)
            }
            startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.share_image)))
        }
    }

    override fun onPause() {
        super.onPause()
        // Audio pauses whenever the screen leaves the foreground and resumes in onResume.
        activityAudioPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        val builder = AnalyticsParameterBuilder()
        // The screen view is tracked on every resume, with the source screen taken from the intent
        // extra through the view property.
        builder.addParameter(AnalyticsParameterEvent.SOURCE, presenter.view.analyticsScreen.screenName)
        presenter.firebaseAnalyticsInteractor.trackScreenWithParameters(AnalyticsScreen.TRAINING_SUMMARY, builder)
        activityAudioPlayer.resume()
    }

    companion object
}
