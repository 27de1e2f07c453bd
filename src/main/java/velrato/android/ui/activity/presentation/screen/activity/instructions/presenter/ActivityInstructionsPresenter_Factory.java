/*
 * Dagger Factory for ActivityInstructionsPresenter; whenever Dagger asks for a presenter, get()
 * first calls the presenter's no-argument constructor.
 */
package velrato.android.ui.activity.presentation.screen.activity.instructions.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityInstructionsPresenter_Factory implements Factory<ActivityInstructionsPresenter> {
  @Override
  public ActivityInstructionsPresenter get() {
    new ActivityInstructionsPresenter();
    throw null;
  }
}
