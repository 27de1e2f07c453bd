package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger calls injectMembers on a PrideRelList it did not construct, to set its injected
 * members.
 */
@DaggerGenerated
public final class PrideRelList_MembersInjector implements MembersInjector<PrideRelList> {
  @Override
  public void injectMembers(PrideRelList instance) {
    throw null;
  }
}
