/*
 * Dagger members injector for SoftKeyboardController; its constructor takes no providers, and
 * injectMembers leaves the controller unchanged while throwing a NullPointerException on each
 * call.
 */
package velrato.android.common.presentation.keyboard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class SoftKeyboardController_MembersInjector implements MembersInjector<SoftKeyboardController> {
  public SoftKeyboardController_MembersInjector() { }

  @Override
  public void injectMembers(SoftKeyboardController instance) {
    throw null;
  }
}
