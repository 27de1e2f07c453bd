/*
 * Dagger MembersInjector that injects fields into an existing HomeMyPlanFragment.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeMyPlanFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast rejects other types with ClassCastException; after it, throw null raises
    // NullPointerException and no field is set.
    HomeMyPlanFragment fragment = (HomeMyPlanFragment) instance;
    throw null;
  }
}
