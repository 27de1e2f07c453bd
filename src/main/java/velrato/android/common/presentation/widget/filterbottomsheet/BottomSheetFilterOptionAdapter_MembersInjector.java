/*
 * Dagger members injector for BottomSheetFilterOptionAdapter whose injectMembers sets no fields
 * and throws a NullPointerException every time it is called.
 */
package velrato.android.common.presentation.widget.filterbottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BottomSheetFilterOptionAdapter_MembersInjector implements MembersInjector<BottomSheetFilterOptionAdapter> {
  @Override
  public void injectMembers(BottomSheetFilterOptionAdapter instance) {
    throw null;
  }
}
