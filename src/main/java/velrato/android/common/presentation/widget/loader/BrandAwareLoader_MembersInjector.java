/*
 * Dagger members injector for BrandAwareLoader whose injectMembers assigns nothing and always
 * throws a NullPointerException.
 */
package velrato.android.common.presentation.widget.loader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareLoader_MembersInjector implements MembersInjector<BrandAwareLoader> {
  @Override
  public void injectMembers(BrandAwareLoader instance) {
    throw null;
  }
}
