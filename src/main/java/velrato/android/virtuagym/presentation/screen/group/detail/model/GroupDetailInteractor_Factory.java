/*
 * Dagger Factory declared for GroupDetailInteractor in the group detail model package, reached
 * through its get method.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupDetailInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
