package velrato.android.virtuagym.presentation.screen.club.finder.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger calls injectMembers on a PrideRelActivity it did not construct, to set its injected
 * members.
 */
@DaggerGenerated
public final class PrideRelActivity_MembersInjector implements MembersInjector<PrideRelActivity> {
  @Override
  public void injectMembers(PrideRelActivity instance) {
    throw null;
  }
}
