/*
 * Dagger MembersInjector for ClubContactCard; each injectMembers call leaves the card unchanged
 * and ends in a NullPointerException from throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubContactCard_MembersInjector implements MembersInjector<ClubContactCard> {
  @Override
  public void injectMembers(ClubContactCard instance) {
    throw null;
  }
}
