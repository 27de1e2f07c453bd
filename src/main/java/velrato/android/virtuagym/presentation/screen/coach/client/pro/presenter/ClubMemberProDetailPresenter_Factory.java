/*
 * Dagger Factory for ClubMemberProDetailPresenter; each get() call runs the presenter's
 * no-argument constructor, so instances are never shared.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberProDetailPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new ClubMemberProDetailPresenter();
    throw null;
  }
}
