/*
 * Dagger-generated members injector for GroupOverviewItemRepository; injectMembers assigns no
 * fields on the repository it receives.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupOverviewItemRepository_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of another type fails here with a ClassCastException, and null passes the cast.
    GroupOverviewItemRepository repository = (GroupOverviewItemRepository) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
