/*
 * Dagger provider for AdjustResizeKeyboardScrollViewHelper: get() returns a brand-new helper from
 * the no-argument constructor on every call, and the factory itself keeps no instance between
 * calls.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AdjustResizeKeyboardScrollViewHelper_Factory implements Factory<AdjustResizeKeyboardScrollViewHelper> {
  @Override
  public AdjustResizeKeyboardScrollViewHelper get() {
    return new AdjustResizeKeyboardScrollViewHelper();
  }

  public static final class InstanceHolder {
  }
}
