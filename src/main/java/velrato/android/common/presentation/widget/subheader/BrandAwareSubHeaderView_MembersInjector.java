/*
 * Dagger members injector for BrandAwareSubHeaderView whose injectMembers sets no fields and
 * throws a NullPointerException on every call.
 */
package velrato.android.common.presentation.widget.subheader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareSubHeaderView_MembersInjector implements MembersInjector<BrandAwareSubHeaderView> {
  @Override
  public void injectMembers(BrandAwareSubHeaderView instance) {
    throw null;
  }
}
