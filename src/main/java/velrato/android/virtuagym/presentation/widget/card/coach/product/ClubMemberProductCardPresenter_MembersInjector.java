/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to
 * ClubMemberProductCardPresenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberProductCardPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any other type throws ClassCastException at this cast; null passes it.
    ClubMemberProductCardPresenter presenter = (ClubMemberProductCardPresenter) instance;
    throw null;
  }
}
