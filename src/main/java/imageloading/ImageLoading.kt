package imageloading

import androidx.annotation.DrawableRes
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoaderBuilder
import velrato.android.common.presentation.image.loader.ImageQualityPath

/** The thumbnail of [url] at [quality]; [fallbackResId] is shown when it cannot be loaded. */
fun ImageLoader.getImageBuilder(url: String?, quality: ImageQualityPath, @DrawableRes fallbackResId: Int): ImageLoaderBuilder =
    loadThumb(url, quality).error(fallbackResId)

fun ImageLoader.loadImage(url: String?, quality: ImageQualityPath, @DrawableRes fallbackResId: Int): ImageLoaderBuilder =
    getImageBuilder(url, quality, fallbackResId)

/** The thumbnail of the image with [imageId]; the id is the image's path on the thumb host. */
fun ImageLoader.loadImageById(imageId: String?, quality: ImageQualityPath, @DrawableRes fallbackResId: Int): ImageLoaderBuilder =
    getImageBuilder(imageId, quality, fallbackResId)
