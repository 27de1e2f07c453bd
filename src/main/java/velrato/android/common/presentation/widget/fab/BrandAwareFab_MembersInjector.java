/*
 * Dagger members injector for BrandAwareFab whose injectMembers assigns no fields and always
 * throws a NullPointerException.
 */
package velrato.android.common.presentation.widget.fab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareFab_MembersInjector implements MembersInjector<BrandAwareFab> {
  @Override
  public void injectMembers(BrandAwareFab instance) {
    throw null;
  }
}
