/*
 * Dagger MembersInjector type for ClubFinderListItemViewHolder. Its injectMembers receives an
 * already constructed view holder rather than creating one.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubFinderListItemViewHolder_MembersInjector implements MembersInjector<ClubFinderListItemViewHolder> {
  @Override
  public void injectMembers(ClubFinderListItemViewHolder instance) {
    throw null;
  }
}
