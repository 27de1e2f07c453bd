/*
 * Dagger MembersInjector type for ClubFinderList. Its injectMembers receives an existing
 * ClubFinderList instance.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubFinderList_MembersInjector implements MembersInjector<ClubFinderList> {
  @Override
  public void injectMembers(ClubFinderList instance) {
    throw null;
  }
}
