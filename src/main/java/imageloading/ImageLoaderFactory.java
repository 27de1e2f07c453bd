package imageloading;

import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.loader.ImageLoaderBuilder;
import velrato.android.common.presentation.image.loader.ImageQualityPath;

public final class ImageLoaderFactory {
    /**
     * The same builder that loadThumb returns comes back after centerCrop() and then error(value)
     * have been applied to it.
     */
    public static ImageLoaderBuilder loadImageWithQuality(ImageLoader imageLoader, String str, ImageQualityPath imageQualityPath, int value) {
        ImageLoaderBuilder builder = imageLoader.loadThumb(str, imageQualityPath);
        builder.centerCrop();
        builder.error(value);
        return builder;
    }
}
