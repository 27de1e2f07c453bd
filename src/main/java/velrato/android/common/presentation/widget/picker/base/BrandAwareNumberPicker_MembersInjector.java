/*
 * Dagger members injector for BrandAwareNumberPicker whose injectMembers assigns no fields and
 * throws a NullPointerException on every call.
 */
package velrato.android.common.presentation.widget.picker.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareNumberPicker_MembersInjector implements MembersInjector<BrandAwareNumberPicker> {
  @Override
  public void injectMembers(BrandAwareNumberPicker instance) {
    throw null;
  }
}
