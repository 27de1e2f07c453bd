/*
 * Dagger members injector for ImageLoader whose injectMembers ignores the instance passed in and
 * throws a NullPointerException on each call.
 */
package velrato.android.common.presentation.image.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ImageLoader_MembersInjector implements MembersInjector<ImageLoader> {
  public ImageLoader_MembersInjector() { }

  @Override
  public void injectMembers(ImageLoader instance) {
    throw null;
  }
}
