/*
 * Dagger MembersInjector for GroupCardItemRepository; the repository reaches injectMembers already
 * constructed, and this class keeps no state of its own.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupCardItemRepository_MembersInjector implements MembersInjector<GroupCardItemRepository> {
  @Override
  public void injectMembers(GroupCardItemRepository instance) {
    throw null;
  }
}
