/*
 * Dagger Factory for ClubDetailPresenter; get() creates a presenter, discards it, then throws a
 * NullPointerException, returning nothing.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubDetailPresenter_Factory implements Factory<ClubDetailPresenter> {
  @Override
  public ClubDetailPresenter get() {
    new ClubDetailPresenter();
    throw null;
  }
}
