/*
 * Dagger members injector for BrandAwareStatusBar whose injectMembers assigns no fields and throws
 * a NullPointerException whenever it is called.
 */
package velrato.android.common.presentation.widget.statusbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareStatusBar_MembersInjector implements MembersInjector<BrandAwareStatusBar> {
  @Override
  public void injectMembers(BrandAwareStatusBar instance) {
    throw null;
  }
}
