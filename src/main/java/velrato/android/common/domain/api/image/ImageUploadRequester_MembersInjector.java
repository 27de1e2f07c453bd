/*
 * Dagger members injector whose injectMembers takes any Object and casts it to
 * ImageUploadRequester, raising ClassCastException otherwise.
 */
package velrato.android.common.domain.api.image;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ImageUploadRequester_MembersInjector
    implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    ImageUploadRequester instance = (ImageUploadRequester) o;
    throw null;
  }
}
