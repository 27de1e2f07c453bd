/*
 * Dagger MembersInjector for ClubLocationCard; injectMembers assigns no fields on the card and
 * always throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubLocationCard_MembersInjector implements MembersInjector<ClubLocationCard> {
  @Override
  public void injectMembers(ClubLocationCard instance) {
    throw null;
  }
}
