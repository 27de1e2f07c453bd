package images

import androidx.annotation.DrawableRes
import imageloading.getImageBuilder
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoaderBuilder
import velrato.android.common.presentation.image.loader.ImageQualityPath

/** The thumbnail of [thumbId] at [quality], with [fallbackResId] when it cannot be loaded. */
fun thumbBuilder(imageLoader: ImageLoader, thumbId: String?, quality: ImageQualityPath, @DrawableRes fallbackResId: Int): ImageLoaderBuilder =
    imageLoader.getImageBuilder(thumbId, quality, fallbackResId)
