/*
 * Dagger-generated factory for GroupOverviewItemRepository whose get() builds no instance before
 * reaching the throw below.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupOverviewItemRepository_Factory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
