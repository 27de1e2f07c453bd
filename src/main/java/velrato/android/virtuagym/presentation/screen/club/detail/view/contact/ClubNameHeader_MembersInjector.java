/*
 * Dagger MembersInjector for ClubNameHeader; injectMembers leaves the header untouched and every
 * call ends in a NullPointerException from throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubNameHeader_MembersInjector implements MembersInjector<ClubNameHeader> {
  @Override
  public void injectMembers(ClubNameHeader instance) {
    throw null;
  }
}
