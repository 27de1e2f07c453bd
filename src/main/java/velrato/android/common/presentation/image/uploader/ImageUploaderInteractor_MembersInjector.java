/*
 * Dagger members injector for ImageUploaderInteractor; the no-argument constructor takes no
 * providers, and injectMembers throws a NullPointerException instead of setting any fields.
 */
package velrato.android.common.presentation.image.uploader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ImageUploaderInteractor_MembersInjector implements MembersInjector<ImageUploaderInteractor> {
  public ImageUploaderInteractor_MembersInjector() { }

  @Override
  public void injectMembers(ImageUploaderInteractor instance) {
    throw null;
  }
}
