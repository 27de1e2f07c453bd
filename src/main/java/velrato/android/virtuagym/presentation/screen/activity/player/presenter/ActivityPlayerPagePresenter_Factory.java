/*
 * Dagger Factory for ActivityPlayerPagePresenter: get() constructs a presenter, keeps no
 * reference, then throws a NullPointerException, returning nothing.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlayerPagePresenter_Factory implements Factory<ActivityPlayerPagePresenter> {
  @Override
  public ActivityPlayerPagePresenter get() {
    new ActivityPlayerPagePresenter();
    throw null;
  }
}
