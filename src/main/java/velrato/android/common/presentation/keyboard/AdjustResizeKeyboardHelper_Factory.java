/*
 * Dagger provider for AdjustResizeKeyboardHelper; get returns a fresh instance from the
 * no-argument constructor on every call, so no instance is shared between calls.
 */
package velrato.android.common.presentation.keyboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AdjustResizeKeyboardHelper_Factory implements Factory<AdjustResizeKeyboardHelper> {
  @Override
  public AdjustResizeKeyboardHelper get() {
    return new AdjustResizeKeyboardHelper();
  }

  public static final class InstanceHolder {
  }
}
