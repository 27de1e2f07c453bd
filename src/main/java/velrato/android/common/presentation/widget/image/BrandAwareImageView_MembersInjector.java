/*
 * Dagger members injector for BrandAwareImageView whose injectMembers sets no fields and throws a
 * NullPointerException on every call.
 */
package velrato.android.common.presentation.widget.image;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareImageView_MembersInjector implements MembersInjector<BrandAwareImageView> {
  @Override
  public void injectMembers(BrandAwareImageView instance) {
    throw null;
  }
}
