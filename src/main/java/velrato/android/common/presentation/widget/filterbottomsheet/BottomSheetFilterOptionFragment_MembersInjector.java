/*
 * Dagger members injector for BottomSheetFilterOptionFragment whose injectMembers assigns nothing
 * and throws a NullPointerException every time it is called.
 */
package velrato.android.common.presentation.widget.filterbottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BottomSheetFilterOptionFragment_MembersInjector implements MembersInjector<BottomSheetFilterOptionFragment> {
  @Override
  public void injectMembers(BottomSheetFilterOptionFragment instance) {
    throw null;
  }
}
