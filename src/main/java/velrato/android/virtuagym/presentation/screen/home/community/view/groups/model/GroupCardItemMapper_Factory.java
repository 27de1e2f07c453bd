/*
 * Dagger Factory for GroupCardItemMapper; get() builds a fresh mapper with the no-argument
 * constructor on each call, so no mapper is shared or cached here.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupCardItemMapper_Factory implements Factory<GroupCardItemMapper> {
  @Override
  public GroupCardItemMapper get() {
    return new GroupCardItemMapper();
  }

  public static final class InstanceHolder {
  }
}
