/*
 * Dagger MembersInjector for CoachUserProfileCard, which a component calls to populate the
 * injected members of a coach user profile card after that card exists.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachUserProfileCard_MembersInjector implements MembersInjector<CoachUserProfileCard> {
  @Override
  public void injectMembers(CoachUserProfileCard instance) {
    throw null;
  }
}
