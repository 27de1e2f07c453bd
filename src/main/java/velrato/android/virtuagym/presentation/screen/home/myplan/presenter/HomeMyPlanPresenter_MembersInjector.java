/*
 * Dagger MembersInjector that injects fields into an existing HomeMyPlanPresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeMyPlanPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail this cast with ClassCastException, while null passes; throw null then
    // raises NullPointerException, so nothing gets injected.
    HomeMyPlanPresenter presenter = (HomeMyPlanPresenter) instance;
    throw null;
  }
}
