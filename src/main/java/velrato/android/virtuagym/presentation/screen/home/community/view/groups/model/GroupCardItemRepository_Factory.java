/*
 * Dagger Factory binding for GroupCardItemRepository; get() is declared to return the repository
 * and takes no inputs from the component.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupCardItemRepository_Factory implements Factory<GroupCardItemRepository> {
  @Override
  public GroupCardItemRepository get() {
    throw null;
  }
}
