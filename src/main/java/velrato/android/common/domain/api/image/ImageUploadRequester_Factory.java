/*
 * Dagger factory implementing the raw Factory interface, with get() declared to return Object.
 */
package velrato.android.common.domain.api.image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ImageUploadRequester_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
