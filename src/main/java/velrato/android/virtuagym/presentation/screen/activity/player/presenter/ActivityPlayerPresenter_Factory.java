/*
 * Dagger Factory for ActivityPlayerPresenter: get() constructs a presenter, keeps no reference,
 * then throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlayerPresenter_Factory implements Factory<ActivityPlayerPresenter> {
  @Override
  public ActivityPlayerPresenter get() {
    new ActivityPlayerPresenter();
    throw null;
  }
}
