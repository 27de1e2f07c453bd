/*
 * Dagger factory for SoftKeyboardController; calling get produces no controller and instead throws
 * a NullPointerException, since it executes throw null.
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
public final class SoftKeyboardController_Factory implements Factory<SoftKeyboardController> {
  @Override
  public SoftKeyboardController get() {
    throw null;
  }
}
