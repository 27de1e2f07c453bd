/*
 * Dagger-generated members injector for GroupOverviewItemViewHolder; injectMembers assigns no
 * fields on the holder it receives.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupOverviewItemViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of another type fails here with a ClassCastException, while null passes the
    // cast.
    GroupOverviewItemViewHolder holder = (GroupOverviewItemViewHolder) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
