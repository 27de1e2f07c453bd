/*
 * Dagger factory for ImageUploaderInteractor; get creates nothing and ends every call by throwing
 * a NullPointerException through throw null.
 */
package velrato.android.common.presentation.image.uploader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ImageUploaderInteractor_Factory implements Factory<ImageUploaderInteractor> {
  @Override
  public ImageUploaderInteractor get() {
    throw null;
  }
}
