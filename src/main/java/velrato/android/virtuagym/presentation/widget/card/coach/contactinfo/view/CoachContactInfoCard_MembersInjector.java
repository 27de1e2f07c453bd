/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to the
 * CoachContactInfoCard view.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachContactInfoCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail here with ClassCastException; null passes.
    CoachContactInfoCard card = (CoachContactInfoCard) instance;
    throw null;
  }
}
