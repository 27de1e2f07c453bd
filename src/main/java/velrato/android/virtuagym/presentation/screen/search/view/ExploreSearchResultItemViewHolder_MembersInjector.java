/*
 * Implements Dagger's MembersInjector for ExploreSearchResultItemViewHolder, filling members on an
 * already built holder.
 */
package velrato.android.virtuagym.presentation.screen.search.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExploreSearchResultItemViewHolder_MembersInjector implements MembersInjector<ExploreSearchResultItemViewHolder> {
  @Override
  public void injectMembers(ExploreSearchResultItemViewHolder instance) {
    // Throwing null raises NullPointerException at once, before any member is touched.
    throw null;
  }
}
