/*
 * Dagger members injector for BrandAwareBaseDialog whose injectMembers sets no fields and throws a
 * NullPointerException on every call.
 */
package velrato.android.common.presentation.widget.dialog.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareBaseDialog_MembersInjector implements MembersInjector<BrandAwareBaseDialog> {
  @Override
  public void injectMembers(BrandAwareBaseDialog instance) {
    throw null;
  }
}
