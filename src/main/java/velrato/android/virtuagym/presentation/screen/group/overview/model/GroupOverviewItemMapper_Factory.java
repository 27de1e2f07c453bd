/*
 * Dagger-generated factory that builds a new GroupOverviewItemMapper on each get() call, with no
 * caching, so two calls yield two separate mappers.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupOverviewItemMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new GroupOverviewItemMapper();
  }

  public static final class InstanceHolder {
  }
}
