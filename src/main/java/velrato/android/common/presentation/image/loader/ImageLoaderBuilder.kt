package velrato.android.common.presentation.image.loader

import android.widget.ImageView
import androidx.annotation.DimenRes
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

/**
 * Wraps a Picasso RequestCreator; the configuring methods return this so calls can be chained.
 */
@SuppressWarnings("WeakerAccess")
class ImageLoaderBuilder(var requestCreator: RequestCreator) {

    @SuppressWarnings("WeakerAccess")
    fun centerInside(): ImageLoaderBuilder {
        // The image is scaled down to fit inside a 1000 x 1000 box with its aspect ratio kept.
        requestCreator.resize(1000, 1000).centerInside()
        return this
    }

    fun centerCrop(): ImageLoaderBuilder {
        // fit() waits for the target view to be measured, so this only works with into(ImageView).
        requestCreator.fit().centerCrop()
        return this
    }

    fun into(imageView: ImageView) {
        requestCreator.into(imageView, null)
    }

    fun into(target: Target) {
        requestCreator.into(target)
    }

    fun resizeDimen(@DimenRes widthId: Int, @DimenRes heightId: Int): ImageLoaderBuilder {
        requestCreator.resizeDimen(widthId, heightId)
        return this
    }

    fun resize(targetWidth: Int, targetHeight: Int): ImageLoaderBuilder {
        requestCreator.resize(targetWidth, targetHeight)
        return this
    }

    fun error(resId: Int): ImageLoaderBuilder {
        requestCreator.error(resId)
        return this
    }
}
