/*
 * Dagger members injector for BrandAwareFabMenu whose injectMembers sets nothing and always throws
 * a NullPointerException.
 */
package velrato.android.common.presentation.widget.fab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareFabMenu_MembersInjector implements MembersInjector<BrandAwareFabMenu> {
  @Override
  public void injectMembers(BrandAwareFabMenu instance) {
    throw null;
  }
}
