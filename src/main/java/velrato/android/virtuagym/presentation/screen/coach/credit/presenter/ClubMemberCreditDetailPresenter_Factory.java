/*
 * Dagger Factory for ClubMemberCreditDetailPresenter; each get() call runs the no-argument
 * constructor, so every request builds a separate presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberCreditDetailPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new ClubMemberCreditDetailPresenter();
    throw null;
  }
}
