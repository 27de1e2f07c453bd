/*
 * Dagger factory for ImageLoader; get never returns an instance, because throwing null raises a
 * NullPointerException.
 */
package velrato.android.common.presentation.image.loader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  @Override
  public ImageLoader get() {
    throw null;
  }
}
