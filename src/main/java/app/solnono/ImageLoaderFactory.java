package app.solnono;

import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.loader.ImageLoaderBuilder;
import velrato.android.common.presentation.image.loader.ImageQualityPath;

public final class ImageLoaderFactory {
    /**
     * The same builder that d returns comes back after a() and then b(value) have been applied to
     * it.
     */
    public static ImageLoaderBuilder loadImageWithQuality(ImageLoader imageLoader, String str, ImageQualityPath imageQualityPath, int value) {
        ImageLoaderBuilder builder = imageLoader.d(str, imageQualityPath);
        builder.a();
        builder.b(value);
        return builder;
    }
}
