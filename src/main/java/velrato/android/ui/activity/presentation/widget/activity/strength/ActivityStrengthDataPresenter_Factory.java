/*
 * Implements Dagger's Factory contract for ActivityStrengthDataPresenter, exposing get() as the
 * provider method Dagger invokes to supply this presenter.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityStrengthDataPresenter_Factory implements Factory<ActivityStrengthDataPresenter> {
  @Override
  public ActivityStrengthDataPresenter get() {
    throw null;
  }
}
