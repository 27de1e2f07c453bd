/*
 * Shows one image full screen with pinch zoom, looked up by the id in EXTRA_IMAGE_ID rather than
 * by URL. onCreate injects the ImageLoader, sets up a transparent toolbar with a back arrow, and
 * starts loading the IMAGE_ZOOM_THUMB_1280_1280 quality into a Picasso Target. The target's
 * callbacks set the bitmap, attach PhotoViewAttacher and hide the progress bar, which is also
 * hidden if loading fails.
 */
package velrato.android.virtuagym.presentation.screen.imagezoom

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import velrato.android.common.extensions.applyTint
import velrato.android.common.extensions.fitBelowStatusBar
import velrato.android.common.extensions.hide
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_image_zoom.*

import uk.co.senab.photoview.PhotoViewAttacher

/**
 * This activity will allow you to zoom in on an image.
 * It is built for ImageId, not URLs.
 */
class ImageZoomActivity : BaseActivity() {
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Keeps a strong reference to the target for the activity's lifetime, because Picasso holds
     * targets only weakly and the target could otherwise be collected before the callbacks run.
     */
    private var zoomTarget: Target? = null

    companion object {
        const val EXTRA_IMAGE_ID = "extra_image_id"
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish(), so the slide-out-to-right animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before imageLoader is used, since the lateinit field is unset until
        // injection.
        Injector.getActivityComponent(this).injectImageZoomActivity(this)
        setContentView(R.layout.activity_image_zoom)

        toolbar.title = ""
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.fitBelowStatusBar()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        // If the extra is missing, nothing is loaded and the progress bar is never hidden.
        intent.getStringExtra(EXTRA_IMAGE_ID)?.let { imageId ->
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                zoom_image.setImageBitmap(bitmap)
                PhotoViewAttacher(zoom_image)
                progress_bar.hide()
            }

            override fun onBitmapFailed(drawable: Drawable?) {
                progress_bar.hide()
            }

            override fun onPrepareLoad(drawable: Drawable?) {
                // Nothing to do here.
            }
        }
        zoomTarget = target
        imageLoader.loadThumb(imageId, ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280).into(target)
    }
        // This runs whether or not an image id was passed, tinting the spinner white.
        progress_bar.indeterminateDrawable.applyTint(Color.WHITE)
    }
}
