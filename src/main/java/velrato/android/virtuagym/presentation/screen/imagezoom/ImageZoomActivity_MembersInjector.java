/*
 * Dagger members injector for ImageZoomActivity, called on an instance that already exists to set
 * its injected members.
 */
package velrato.android.virtuagym.presentation.screen.imagezoom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ImageZoomActivity_MembersInjector implements MembersInjector<ImageZoomActivity> {
  @Override
  public void injectMembers(ImageZoomActivity instance) {
    throw null;
  }
}
