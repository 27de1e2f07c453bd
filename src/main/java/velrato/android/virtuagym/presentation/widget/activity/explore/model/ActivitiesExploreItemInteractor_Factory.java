/*
 * Registers ActivitiesExploreItemInteractor with Dagger as a Factory, the provider Dagger asks for
 * instances.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings("KotlinInternal")
public final class ActivitiesExploreItemInteractor_Factory implements Factory<ActivitiesExploreItemInteractor> {
  /**
   * No instance is built, and throw null raises a NullPointerException on each call.
   */
  @Override
  public ActivitiesExploreItemInteractor get() {
    throw null;
  }
}
