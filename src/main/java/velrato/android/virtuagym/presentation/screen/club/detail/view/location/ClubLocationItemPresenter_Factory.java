/*
 * Dagger Factory for ClubLocationItemPresenter; each get() call builds and returns a fresh
 * presenter with its no-argument constructor, so calls never share an instance.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubLocationItemPresenter_Factory implements Factory<ClubLocationItemPresenter> {
  public static final class InstanceHolder {
  }

  @Override
  public ClubLocationItemPresenter get() {
    return new ClubLocationItemPresenter();
  }
}
