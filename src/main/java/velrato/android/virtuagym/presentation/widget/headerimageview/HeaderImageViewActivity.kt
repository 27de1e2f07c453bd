package velrato.android.virtuagym.presentation.widget.headerimageview

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applyStatusBarInset
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.android.synthetic.main.header_image_view_layout.*

/**
 * Base activity that shows a header image above a scrollable list.
 */
abstract class HeaderImageViewActivity : BaseActivity() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var imageLoader: ImageLoader

    val listView: RecyclerView get() = list.also { it.visible() }
    private var scrollOffset: Float = 0f

    /**
     * The dimensions ratio for the image view shown in the activity.
     */
    abstract val dimensionRatio: DimensionRatio

    /**
     * Loads the content of the screen.
     */
    abstract fun loadContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.header_image_view_layout)

        // Injection follows setContentView, so injected members are set before onPreCreate,
        // setupViews and loadContent run.
        Injector.getActivityComponent(this).injectHeaderImageViewActivity(this)

        // Pull-to-refresh stays off here; subclasses that enable it get loadContent called again
        // on refresh.
        swipe_refresh.setEnabled(false)

        onPreCreate()

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        toolbar.applyStatusBarInset()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        swipe_refresh.setProgressViewOffset(false, swipe_refresh.progressViewStartOffset, swipe_refresh.progressViewEndOffset)
        swipe_refresh.setOnRefreshListener { loadContent() }

        setupViews()

        // The scroll view reports an absolute scrollY, so its change since the last event is passed
        // to updateTitleAlpha, just as the list's deltas are.
        scroll_view.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            updateTitleAlpha(scrollY - oldScrollY)
        }

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list reports a per-event delta, which updateTitleAlpha adds to the running
                // offset.
                updateTitleAlpha(dy)
            }
        })

        // The ratio string is applied as a ConstraintLayout dimension ratio, so the cover height
        // follows its width.
        val layoutParams = cover_image.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = dimensionRatio.ratio
        cover_image.layoutParams = layoutParams

        // Posted so onLayoutChanged runs after the cover has been measured with the new ratio.
        cover_image.post {
            onLayoutChanged()
        }

        loadContent()
    }

    /**
     * Called once the cover image has been laid out.
     */
    open fun onLayoutChanged() {}

    /**
     * Override this to insert custom behaviour before the toolbar and views are set up.
     */
    open fun onPreCreate() {}

    /**
     * Implement this to set up your list and header view.
     */
    abstract fun setupViews()

    /**
     * Inflates a layout into the button stub.
     */
    protected fun inflateButton(layoutResId: Int) {
        // A ViewStub inflates only once, so this may be called at most one time per activity.
        button_stub.layoutResource = layoutResId
        button_stub.inflate()
    }

    /**
     * Loads the cover image from the given path, with an optional error image.
     */
    protected fun loadCoverImage(path: String, error: Int?) {
        val creator = imageLoader.loadThumb(path, ImageQualityPath.IMAGE_1280_720)
        creator.centerCrop()

        if (error != null) {
            creator.error(error)
        }

        creator.into(cover_image)
        picture_overlay.visible()
    }

    /**
     * Sets the R.drawable resource as the image in the header.
     *
     * @param id The image resource
     */
    protected fun setCoverImageResource(id: Int) {
        cover_image.setImageResource(id)
        picture_overlay.visible()
    }

    /**
     * Sets the title of the toolbar.
     *
     * @param title The title to set
     */
    protected fun setToolbarTitle(title: String) {
        toolbar_title.text = title
    }

    /**
     * Sets the title overlaid on top of the header image.
     *
     * @param title The title to set
     */
    protected fun setImageTitle(title: String) {
        image_title.text = title
    }

    /**
     * Tells the swiperefresh to stop refreshing.
     */
    fun stopRefreshing() {
        swipe_refresh.isRefreshing = false
    }

    // Accumulates scroll deltas into a running offset, so callers must pass the change since the
    // last event rather than an absolute position.
    internal fun updateTitleAlpha(scrollY: Int) {
        scrollOffset += scrollY

        // At or above the top the toolbar title is hidden and the image title fully shown.
        if (scrollOffset > 0) {
            if (image_title.text.isNullOrBlank()) {
                // With no image title the toolbar title fades in over the full cover height, e.g.
                // 150px scrolled on a 300px cover gives alpha 0.5.
                toolbar_title.alpha = min(1f, scrollOffset.toFloat() / cover_image.height)
            } else {
                // Both titles cross-fade over the image title's height, e.g. 30px scrolled on a
                // 60px title gives 0.5 each; the clamps keep alpha within 0 to 1.
                toolbar_title.alpha = min(1f, scrollOffset.toFloat() / image_title.height)
                image_title.alpha = max(0f, 1f - (scrollOffset.toFloat() / image_title.height))
            }
        } else {
            image_title.alpha = 1f
            toolbar_title.alpha = 0f
        }
    }

    companion object {
        const val defaultZero = 0
    }
}
