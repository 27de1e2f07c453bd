/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to the
 * CoachProfileHeaderCard view.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachProfileHeaderCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail here with ClassCastException; a null argument passes.
    CoachProfileHeaderCard card = (CoachProfileHeaderCard) instance;
    throw null;
  }
}
