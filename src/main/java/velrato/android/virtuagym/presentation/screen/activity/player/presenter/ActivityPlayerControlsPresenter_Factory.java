/*
 * Dagger Factory for ActivityPlayerControlsPresenter: get() constructs a presenter, keeps no
 * reference to it, then throws a NullPointerException, so nothing is returned.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlayerControlsPresenter_Factory implements Factory<ActivityPlayerControlsPresenter> {
  @Override
  public ActivityPlayerControlsPresenter get() {
    new ActivityPlayerControlsPresenter();
    throw null;
  }
}
