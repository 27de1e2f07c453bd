/*
 * Dagger factory for BottomSheetFilterOptionAdapter whose get calls the adapter's no-argument
 * constructor, discards the new object and throws a NullPointerException instead of returning.
 */
package velrato.android.common.presentation.widget.filterbottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class BottomSheetFilterOptionAdapter_Factory implements Factory<BottomSheetFilterOptionAdapter> {
  @Override
  public BottomSheetFilterOptionAdapter get() {
    new BottomSheetFilterOptionAdapter();
    throw null;
  }
}
