/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to
 * CoachContactInfoPresenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachContactInfoPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any other type throws ClassCastException at this cast; null passes it.
    CoachContactInfoPresenter presenter = (CoachContactInfoPresenter) instance;
    throw null;
  }
}
