package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger calls injectMembers on a PrideRelListItemViewHolder it did not construct, to set its
 * injected members.
 */
@DaggerGenerated
public final class PrideRelListItemViewHolder_MembersInjector implements MembersInjector<PrideRelListItemViewHolder> {
  @Override
  public void injectMembers(PrideRelListItemViewHolder instance) {
    throw null;
  }
}
