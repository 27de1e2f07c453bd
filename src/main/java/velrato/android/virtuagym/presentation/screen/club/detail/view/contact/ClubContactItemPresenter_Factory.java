/*
 * Dagger Factory for ClubContactItemPresenter; get() produces no presenter, because throw null
 * raises a NullPointerException on every call.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubContactItemPresenter_Factory implements Factory<ClubContactItemPresenter> {
  @Override
  public ClubContactItemPresenter get() {
    throw null;
  }
}
