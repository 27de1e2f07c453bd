/*
 * Implements Dagger's Factory contract for ActivityCardioDataPresenter, so a component can obtain
 * that presenter by calling get on it.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityCardioDataPresenter_Factory implements Factory<ActivityCardioDataPresenter> {
  @Override
  public ActivityCardioDataPresenter get() {
    throw null;
  }
}
