/*
 * Fluent wrapper around a Picasso RequestCreator: each option changes the shared requestCreator
 * and returns this, and one of the into overloads ends the chain by starting the load. circleCrop
 * adds a transformation that cuts the largest centred square and paints it through a circular
 * shader.
 */
package velrato.android.common.presentation.image.loader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation

@SuppressWarnings("WeakerAccess")
class ImageLoaderBuilder(var requestCreator: RequestCreator) {

    @SuppressWarnings("WeakerAccess")
    fun centerInside(): ImageLoaderBuilder {
        // The delivered bitmap fits inside a 1000 by 1000 box with its aspect ratio kept.
        requestCreator.resize(1000, 1000).centerInside()
        return this
    }

    fun centerCrop(): ImageLoaderBuilder {
        // fit() takes its size from the target ImageView, so this chain must end in
        // into(ImageView); Picasso rejects fit with a Target.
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

    /**
     * Shown while the image loads.
     */
    fun placeholder(@DrawableRes resId: Int): ImageLoaderBuilder {
        requestCreator.placeholder(resId)
        return this
    }

    /**
     * Crops the image to the largest centred circle, e.g. for avatars.
     */
    fun circleCrop(): ImageLoaderBuilder {
        requestCreator.transform(CircleCropTransformation())
        return this
    }

    private class CircleCropTransformation : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            // Example: a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 square
            // is kept.
            val size = Math.min(source.width, source.height)
            val x = (source.width - size) / 2
            val y = (source.height - size) / 2
            val squared = Bitmap.createBitmap(source, x, y, size, size)
            // createBitmap may return the source itself when the square covers all of it, so the
            // source is recycled only when a copy was made.
            if (squared != source) {
                source.recycle()
            }
            val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val radius = size / 2f
            Canvas(result).drawCircle(radius, radius, radius, paint)
            squared.recycle()
            return result
        }

        override fun key(): String = "circle"
    }
}
