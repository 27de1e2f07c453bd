/*
 * Implements Dagger's MembersInjector for ExploreSearchHeaderItemViewHolder, filling members on an
 * already built holder.
 */
package velrato.android.virtuagym.presentation.screen.search.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExploreSearchHeaderItemViewHolder_MembersInjector implements MembersInjector<ExploreSearchHeaderItemViewHolder> {
  @Override
  public void injectMembers(ExploreSearchHeaderItemViewHolder instance) {
    // Throwing null raises NullPointerException immediately, so the holder is not modified.
    throw null;
  }
}
